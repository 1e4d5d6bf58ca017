/*
 * Holds a gamepad mapping that fastjson fills from JSON, and looks up which gamepad control a
 * keyboard key or mouse button name belongs to. The JSON keys are the upper-case public field
 * names, as the sample in main shows. Keyboard lookup tries the twelve buttons, then the DPAD
 * directions, then the left and right stick directions, and returns the first hit. Mouse lookup
 * tries the buttons, then the two sticks. getStickEnabled and isMouseConfigured report which stick
 * has mouse input switched on, and sortMouseRefreshRatesByIntervalAsc reorders the refresh-rate
 * list in place.
 */
package com.privilin.hmcp.beans;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.privilin.hmcp.utils.LogUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class JoyStickMappingConfig {
    private static String TAG = "JoyStickMappingConfig";

    /**
     * One inputOp serves all four DPAD directions; each direction under keyboard has its own value
     * and keys.
     */
    public DpadConfig DPAD;
    /**
     * Read by the keyboard lookup before RIGHT_STICK, and by getStickEnabled after RIGHT_STICK.
     */
    public StickConfig LEFT_STICK;
    public StickConfig RIGHT_STICK;
    public ButtonConfig A;
    public ButtonConfig B;
    public ButtonConfig X;
    public ButtonConfig Y;
    public ButtonConfig LB;
    public ButtonConfig RB;
    public ButtonConfig LT;
    public ButtonConfig RT;
    public ButtonConfig BACK;
    public ButtonConfig START;
    public ButtonConfig LS;
    public ButtonConfig RS;
    /**
     * Ordered by sortMouseRefreshRatesByIntervalAsc; until that runs, the JSON order is kept.
     */
    public List<MouseRefreshRate> MOUSE_REFRESH_RATES;

    /**
     * The keyboard map is keyed by direction name (UP/DOWN/LEFT/RIGHT), and
     * findJoyStickDpadByKeyboardKey returns that key as it stands.
     */
    public static class DpadConfig {
        public Integer inputOp;
        public Map<String, DirectionConfig> keyboard;
    }

    /**
     * Unlike buttons and DPAD, inputOp here is an x/y pair of codes; in the sample, direction
     * values are +32767 or -32767 on the matching axis.
     */
    public static class StickConfig {
        public InputOpConfig inputOp;
        public Map<String, DirectionConfig> keyboard;
        public MouseConfig mouse;
    }

    /**
     * keyboardKey is a list, so several keyboard keys can drive one button; mouse.button is the
     * name the mouse lookup compares against.
     */
    public static class ButtonConfig {
        public Integer inputOp;
        public Integer value;
        public List<String> keyboardKey;
        public MouseConfig mouse;
    }

    public static class DirectionConfig {
        public Integer value;
        public List<String> keyboardKey;
    }

    /**
     * Holds a separate code for each stick axis; in the sample the left stick uses 1027 for x and
     * 1028 for y.
     */
    public static class InputOpConfig {
        public Integer x;
        public Integer y;
    }

    /**
     * On sticks, enabled is read by getStickEnabled, and a null value counts as off; button is
     * compared exactly, case-sensitive, by both mouse lookups.
     */
    public static class MouseConfig {
        public Boolean enabled;
        public String button;
    }

    /**
     * interval is the only field used for sorting; rate and detectionTime are carried along
     * untouched.
     */
    public static class MouseRefreshRate {
        public Integer rate;
        public Double interval;
        public Integer detectionTime;
    }

    /**
     * Parses the inline sample and prints keyboard lookups, with the expected result written
     * beside each one.
     */
    public static void main(String[] args) {
        // 为了测试方便，使用静态 JSON 字符串
        String jsonStr = "{\n" +
                "  \"A\": { \"inputOp\": 1024, \"value\": 4096, \"keyboardKey\": [\"Space\"] },\n" +
                "  \"B\": { \"inputOp\": 1024, \"value\": 8192, \"keyboardKey\": [\"ControlLeft\"] },\n" +
                "  \"X\": { \"inputOp\": 1024, \"value\": 16384, \"keyboardKey\": [\"KeyF\"] },\n" +
                "  \"Y\": { \"inputOp\": 1024, \"value\": 32768, \"keyboardKey\": [\"KeyR\"] },\n" +
                "  \"LB\": { \"inputOp\": 1024, \"value\": 256, \"keyboardKey\": [\"KeyG\"] },\n" +
                "  \"RB\": { \"inputOp\": 1024, \"value\": 512, \"keyboardKey\": [\"KeyT\"] },\n" +
                "  \"LT\": { \"inputOp\": 1025, \"value\": 255, \"keyboardKey\": [\"KeyQ\"], \"mouse\": { \"button\": \"right\" } },\n" +
                "  \"RT\": { \"inputOp\": 1026, \"value\": 255, \"keyboardKey\": [\"KeyE\"], \"mouse\": { \"button\": \"left\" } },\n" +
                "  \"BACK\": { \"inputOp\": 1024, \"value\": 32, \"keyboardKey\": [\"Tab\"] },\n" +
                "  \"START\": { \"inputOp\": 1024, \"value\": 16, \"keyboardKey\": [\"KeyL\"] },\n" +
                "  \"LS\": { \"inputOp\": 1024, \"value\": 64, \"keyboardKey\": [\"ShiftLeft\"] },\n" +
                "  \"RS\": { \"inputOp\": 1024, \"value\": 128, \"keyboardKey\": [\"KeyC\"], \"mouse\": { \"button\": \"middle\" } },\n" +
                "  \"DPAD\": {\n" +
                "    \"inputOp\": 1024,\n" +
                "    \"keyboard\": {\n" +
                "      \"UP\": { \"value\": 1, \"keyboardKey\": [\"Digit1\"] },\n" +
                "      \"DOWN\": { \"value\": 2, \"keyboardKey\": [\"Digit2\"] },\n" +
                "      \"LEFT\": { \"value\": 4, \"keyboardKey\": [\"Digit3\"] },\n" +
                "      \"RIGHT\": { \"value\": 8, \"keyboardKey\": [\"Digit4\"] }\n" +
                "    }\n" +
                "  },\n" +
                "  \"LEFT_STICK\": {\n" +
                "    \"inputOp\": { \"x\": 1027, \"y\": 1028 },\n" +
                "    \"keyboard\": {\n" +
                "      \"UP\": { \"value\": 32767, \"keyboardKey\": [\"KeyW\"] },\n" +
                "      \"DOWN\": { \"value\": -32767, \"keyboardKey\": [\"KeyS\"] },\n" +
                "      \"LEFT\": { \"value\": -32767, \"keyboardKey\": [\"KeyA\"] },\n" +
                "      \"RIGHT\": { \"value\": 32767, \"keyboardKey\": [\"KeyD\"] }\n" +
                "    },\n" +
                "    \"mouse\": { \"enabled\": false }\n" +
                "  },\n" +
                "  \"RIGHT_STICK\": {\n" +
                "    \"inputOp\": { \"x\": 1029, \"y\": 1030 },\n" +
                "    \"keyboard\": {\n" +
                "      \"UP\": { \"value\": 32767, \"keyboardKey\": [\"ArrowUp\"] },\n" +
                "      \"DOWN\": { \"value\": -32767, \"keyboardKey\": [\"ArrowDown\"] },\n" +
                "      \"LEFT\": { \"value\": -32767, \"keyboardKey\": [\"ArrowLeft\"] },\n" +
                "      \"RIGHT\": { \"value\": 32767, \"keyboardKey\": [\"ArrowRight\"] }\n" +
                "    },\n" +
                "    \"mouse\": { \"enabled\": true }\n" +
                "  },\n" +
                "  \"MOUSE_REFRESH_RATES\": [\n" +
                "    { \"rate\": 2000, \"interval\": 0.5, \"detectionTime\": 1 },\n" +
                "    { \"rate\": 1000, \"interval\": 1, \"detectionTime\": 2 },\n" +
                "    { \"rate\": 250, \"interval\": 4, \"detectionTime\": 5 },\n" +
                "    { \"rate\": 125, \"interval\": 8, \"detectionTime\": 8 },\n" +
                "    { \"rate\": 0, \"interval\": 1000000, \"detectionTime\": 20 }\n" +
                "  ]\n" +
                "}  ";

        // fastjson binds each top-level JSON key to the public field of the same name; a key with
        // no matching field is not stored.
        JoyStickMappingConfig config = JSON.parseObject(jsonStr, JoyStickMappingConfig.class);

        System.out.println("=== 反向查找测试 ===");

        // 1. 测试按钮的键盘按键查找
        String aKeyControl = config.findJoystickControlByKeyboard("Space"); // A按钮的按键
        System.out.println("键盘键 'Space' 对应手柄控制: " + aKeyControl); // 应该是 "A"

        String yKeyControl = config.findJoystickControlByKeyboard("KeyF"); // X按钮的按键
        System.out.println("键盘键 'KeyF' 对应手柄控制: " + yKeyControl); // 应该是 "X"

        // 2. 测试十字键（DPAD）的键盘按键查找
        String dpadUpControl = config.findJoystickControlByKeyboard("Digit1"); // DPAD UP的按键
        System.out.println("键盘键 'Digit1' 对应手柄控制: " + dpadUpControl); // 应该是 "UP"

        String dpadDownControl = config.findJoystickControlByKeyboard("Digit2"); // DPAD DOWN的按键
        System.out.println("键盘键 'Digit2' 对应手柄控制: " + dpadDownControl); // 应该是 "DOWN"

        // 3. 测试左摇杆的键盘按键查找
        String leftStickUpControl = config.findJoystickControlByKeyboard("KeyW"); // LEFT_STICK UP的按键
        System.out.println("键盘键 'KeyW' 对应手柄控制: " + leftStickUpControl); // 应该是 "LEFT_STICK:UP"

        // 4. 测试右摇杆的键盘按键查找
        String rightStickUpControl = config.findJoystickControlByKeyboard("ArrowUp"); // RIGHT_STICK UP的按键
        System.out.println("键盘键 'ArrowUp' 对应手柄控制: " + rightStickUpControl); // 应该是 "RIGHT_STICK:UP"

        // 5. 测试未配置的按键
        String unknownKeyControl = config.findJoystickControlByKeyboard("UnknownKey");
        System.out.println("键盘键 'UnknownKey' 对应手柄控制: " + unknownKeyControl); // 应该是 null
    }

    /**
     * Order sets priority: if a key is listed for both a button and a stick direction, the button
     * name is returned. For example, "KeyW" matches no button and no DPAD entry, so the stick
     * lookup returns "LEFT_STICK:UP". Null or empty input returns null before any lookup.
     */
    public String findJoystickControlByKeyboard(String keyName) {
        // 参数校验
        if (keyName == null || keyName.isEmpty()) {
            LogUtils.i(TAG, "findJoystickControlByKeyboard, keyName is empty");
            return null;
        }
        // –– ① 按钮匹配 A/B/X/Y/LB/RB/LT/RT/BACK/START/LS/RS
        String buttonControl  = findJoyStickButtonByKeyboardKey(keyName);
        if(buttonControl  != null) return buttonControl;
        // –– ② dpad 匹配 UP/DOWN/LEFT/RIGHT
        String dpadControl = findJoyStickDpadByKeyboardKey(keyName);
        if(dpadControl  != null) return dpadControl ;
        // –– ③ stick 匹配 LEFT_STICK/RIGHT_STICK
        String directionControl = findJoyStickByKeyboardKey(keyName);
        if(directionControl != null) return directionControl;

        LogUtils.i(TAG, "findJoystickControlByKeyboard finish, no mapping control");
        return null;

    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. Buttons are checked before sticks, so
     * with the sample JSON "right" returns "LT" and "middle" returns "RS".
     */
    public String findJoystickControlByMouse(String mouseButton) {
        // 参数校验
        LogUtils.i(TAG, "findJoystickControlByMouse, mouseButton: " + mouseButton);
        if (TextUtils.isEmpty(mouseButton)) {
            LogUtils.i(TAG, "findJoystickControlByMouse, mouseButton is empty");
            return null;
        }
        String buttonControl = findJoyStickButtonByMouseButton(mouseButton);
        if (buttonControl != null) {
            LogUtils.i(TAG, "findJoystickControlByMouse, button=" + buttonControl);
            return buttonControl;
        }

        String stickControl = findJoyStickStickByMouseButton(mouseButton);
        if (stickControl != null) {
            LogUtils.i(TAG, "findJoystickControlByMouse, stick=" + stickControl);
            return stickControl;
        }

        return null;
    }
    /**
     * 遍历 12 个标准按钮字段，查找包含给定 keyName 的那个字段对应的 JSON Key。
     */
    private String findJoyStickButtonByKeyboardKey(String keyName) {
        if (keyName == null || keyName.isEmpty()) return null;

        // ButtonConfig 对象数组，和它们对应的名称数组
        ButtonConfig[] allButtons = {
                this.A, this.B, this.X, this.Y,
                this.LB, this.RB, this.LT, this.RT,
                this.BACK, this.START, this.LS, this.RS
        };
        String[] buttonKeys = {
                "A",    "B",    "X",    "Y",
                "LB",   "RB",   "LT",   "RT",
                "BACK", "START","LS",   "RS"
        };

        // Buttons missing from the JSON are null and are skipped, as are buttons with no
        // keyboardKey list; the first match ends the search.
        for (int i = 0; i < allButtons.length; i++) {
            ButtonConfig cfg = allButtons[i];
            if (cfg == null) continue;
            List<String> keyList = cfg.keyboardKey;
            if (keyList == null) continue;
            for (String k : keyList) {
                if (keyName.equals(k)) {
                    return buttonKeys[i];
                }
            }
        }
        return null;
    }

    /**
     * 遍历 12 个标准按钮字段，查找 mouse.button 与给定 mouseButton 相同的那个字段对应的 JSON Key。
     */
    private String findJoyStickButtonByMouseButton(String mouseButton) {
        if (mouseButton == null || mouseButton.isEmpty()) return null;

        ButtonConfig[] allButtons = {
                this.A, this.B, this.X, this.Y,
                this.LB, this.RB, this.LT, this.RT,
                this.BACK, this.START, this.LS, this.RS
        };
        String[] buttonKeys = {
                "A",    "B",    "X",    "Y",
                "LB",   "RB",   "LT",   "RT",
                "BACK", "START","LS",   "RS"
        };

        for (int i = 0; i < allButtons.length; i++) {
            ButtonConfig cfg = allButtons[i];
            if (cfg == null) continue;
            MouseConfig mouse = cfg.mouse;
            if (mouse != null && mouseButton.equals(mouse.button)) {
                return buttonKeys[i];
            }
        }
        return null;
    }

    /**
     * 在 DPAD 的 keyboard Map 中，遍历查找包含指定 keyName 的 DirectionConfig，
     * 如果存在则返回对应的方向（UP/DOWN/LEFT/RIGHT），否则返回 null。
     */
    private String findJoyStickDpadByKeyboardKey(String keyName) {
        if (keyName == null || keyName.isEmpty()) return null;

        DpadConfig dpad = this.DPAD;
        if (dpad == null || dpad.keyboard == null) return null;

        Map<String, DirectionConfig> keyboardMap = dpad.keyboard;
        for (Map.Entry<String, DirectionConfig> entry : keyboardMap.entrySet()) {
            DirectionConfig dir = entry.getValue();
            if (dir == null) continue;

            List<String> keyList = dir.keyboardKey;
            if (keyList == null) continue;

            for (String k : keyList) {
                if (keyName.equals(k)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    /**
     * 按照优先级：先检查 LEFT_STICK 的 mouse.button，
     * 再检查 RIGHT_STICK 的 mouse.button。
     * 返回匹配到的 stick 类型字符串（"LEFT_STICK" 或 "RIGHT_STICK"），
     * 如果都不匹配返回 null.
     */
    private String findJoyStickStickByMouseButton(String mouseButton) {
        if (mouseButton == null || mouseButton.isEmpty()) return null;

        // 1. 先检查 LEFT_STICK
        if (this.LEFT_STICK != null && this.LEFT_STICK.mouse != null) {
            String left = this.LEFT_STICK.mouse.button;
            if (left != null && mouseButton.equals(left)) {
                return "LEFT_STICK";
            }
        }

        // 2. 再检查 RIGHT_STICK
        if (this.RIGHT_STICK != null && this.RIGHT_STICK.mouse != null) {
            String right = this.RIGHT_STICK.mouse.button;
            if (right != null && mouseButton.equals(right)) {
                return "RIGHT_STICK";
            }
        }

        return null;
    }
    /**
     * Checks LEFT_STICK before RIGHT_STICK and returns the stick name, a colon and the direction
     * key, e.g. "ArrowUp" gives "RIGHT_STICK:UP". Null direction entries and null key lists are
     * skipped.
     */
    private String findJoyStickByKeyboardKey(String keyName) {
        if (keyName == null || keyName.isEmpty()) return null;

        // 1. 先检查 LEFT_STICK
        if (this.LEFT_STICK != null && this.LEFT_STICK.keyboard != null) {
            Map<String, DirectionConfig> leftMap = this.LEFT_STICK.keyboard;
            for (Map.Entry<String, DirectionConfig> e : leftMap.entrySet()) {
                DirectionConfig cfg = e.getValue();
                if (cfg == null) continue;
                List<String> keys = cfg.keyboardKey;
                if (keys == null) continue;
                for (String k : keys) {
                    if (keyName.equals(k)) {
                        return "LEFT_STICK:" + e.getKey();
                    }
                }
            }
        }

        // 2. 再检查 RIGHT_STICK
        if (this.RIGHT_STICK != null && this.RIGHT_STICK.keyboard != null) {
            Map<String, DirectionConfig> rightMap = this.RIGHT_STICK.keyboard;
            for (Map.Entry<String, DirectionConfig> e : rightMap.entrySet()) {
                DirectionConfig cfg = e.getValue();
                if (cfg == null) continue;
                List<String> keys = cfg.keyboardKey;
                if (keys == null) continue;
                for (String k : keys) {
                    if (keyName.equals(k)) {
                        return "RIGHT_STICK:" + e.getKey();
                    }
                }
            }
        }
        return null;
    }

    /**
     * RIGHT_STICK is checked first, so if both sticks have mouse enabled the result is
     * "RIGHT_STICK". An empty string means no stick has enabled set to true; with the sample JSON
     * the result is "RIGHT_STICK".
     */
    public String getStickEnabled() {

        if (LEFT_STICK == null && RIGHT_STICK == null) {
            return "";
        }
        if (RIGHT_STICK != null && RIGHT_STICK.mouse != null && RIGHT_STICK.mouse.enabled != null && RIGHT_STICK.mouse.enabled) {
            return "RIGHT_STICK";
        }
        if (LEFT_STICK != null && LEFT_STICK.mouse != null && LEFT_STICK.mouse.enabled != null && LEFT_STICK.mouse.enabled) {
            return "LEFT_STICK";
        }
        return "";
    }

    /**
     * True exactly when getStickEnabled returns a stick name rather than the empty string.
     */
    public boolean isMouseConfigured() {
        return !TextUtils.isEmpty(getStickEnabled());
    }

    /**
     * Sorts the list in place, leaving it alone when it is null or has one entry. With the sample,
     * the intervals come out as 0.5, 1, 4, 8, 1000000.
     */
    public void sortMouseRefreshRatesByIntervalAsc() {
        if (MOUSE_REFRESH_RATES != null && MOUSE_REFRESH_RATES.size() > 1) {
            Collections.sort(MOUSE_REFRESH_RATES, new Comparator<MouseRefreshRate>() {
                @Override
                public int compare(MouseRefreshRate o1, MouseRefreshRate o2) {
                    // Same reference, including both null, counts as equal; null entries sort
                    // after every non-null entry.
                    if (o1 == o2) {
                        return 0;
                    }

                    if (o1 == null) {
                        return 1;
                    }

                    if (o2 == null) {
                        return -1;
                    }

                    Double d1 = o1.interval;
                    Double d2 = o2.interval;

                    // This is a reference check on the boxed Doubles, so it only catches the same
                    // object or both null. Distinct objects with equal values reach
                    // Double.compare, which returns 0.
                    if (d1 == d2) {
                        return 0;
                    }

                    // Entries with a null interval go after all entries that have one.
                    if (d1 == null) {
                        return 1;
                    }

                    if (d2 == null) {
                        return -1;
                    }

                    return Double.compare(d1, d2);
                }
            });
        }

    }

}
