// Stand-in for the Hm cloud-play SDK's generated protocol classes com.privilin.hmcp.proto.GSSDK (not served, and its .proto is not in the tree): only the members this app and its SDK files call. The devices and their numbers are the stand-in's own.
package com.privilin.hmcp.proto;

public final class GSSDK {
    private GSSDK() {
    }

    public static final class OneInputOPData {
        private OneInputOPData() {
        }

        /** An input operation sent to the cloud machine: a Windows key code (1..0xFE) or a mouse button (0x200..0x203). */
        public static final class InputOP {
            private static final java.util.Map<Integer, InputOP> OPS = new java.util.HashMap<>();
            private final int number;

            private InputOP(int number) {
                this.number = number;
            }

            /** The operation with that number, or null for an unknown number. */
            public static synchronized InputOP forNumber(int number) {
                if ((number < 1 || number > 0xFE) && (number < 0x200 || number > 0x203)) {
                    return null;
                }
                return OPS.computeIfAbsent(number, InputOP::new);
            }

            @Override
            public String toString() {
                return "InputOP(0x" + Integer.toHexString(number) + ")";
            }
        }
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
