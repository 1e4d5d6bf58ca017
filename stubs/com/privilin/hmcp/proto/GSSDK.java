// Stand-in for the Hm cloud-play SDK's generated protocol classes com.privilin.hmcp.proto.GSSDK (not served, and its .proto is not in the tree): only the members this app and its SDK files call. The devices and their numbers are the stand-in's own.
package com.privilin.hmcp.proto;

public final class GSSDK {
    private GSSDK() {
    }

    public static final class ResetInputDevices {
        private ResetInputDevices() {
        }

        /** An input device of the cloud machine whose state a reset clears. */
        public enum InputDevice {
            KEYBOARD(1), MOUSE(2), GAMEPAD(3), TOUCH(4);

            private final int number;

            InputDevice(int number) {
                this.number = number;
            }

            /** The device with that number, or null for an unknown number. */
            public static InputDevice forNumber(int number) {
                for (InputDevice device : values()) {
                    if (device.number == number) {
                        return device;
                    }
                }
                return null;
            }
        }
    }
}
