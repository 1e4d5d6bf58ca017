// Stand-in for the Yt gamepad SDK's com.controller.input.virtualController.entity.VirtualEntityManager (not served): the shared
// state of the virtual controller (layouts, current type, edit plans, mouse settings); only the members the gamepad layer calls.
package com.controller.input.virtualController.entity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VirtualEntityManager {
    /** The type of the local default layout. */
    private static final int KEY_LOCAL = -1;
    private static final int VIEW_TYPE_KEY_BOARD = 105;
    private static final int VIEW_TYPE_KEY_COMBINATION = 109;
    private static final int NEW_KEY_SIZE = 80;

    public static final VirtualEntityManager sVirtualEntityManager = new VirtualEntityManager();

    public int mouseMode;
    public int virtualType = KEY_LOCAL;

    private VirtualAllEntity virtualAllEntity;
    private VirtualGroupEntity defaultJsonEntity;
    private VirtualGroupEntity currentEditEntity;
    private final Map<Integer, Integer> editIndexByType = new HashMap<>();
    private boolean displayDesc;
    private boolean inEditHandleMode;
    private boolean mouseEnable;
    private int gameMouseSensitivity;
    /** Ids of the keys that become floating sticks; 0 when none is configured. */
    private int leftId;
    private int rightId;
    private String gid;
    private String userId;

    public static VirtualEntityManager getInstance() {
        return sVirtualEntityManager;
    }

    public synchronized void clear() {
        mouseMode = 0;
        virtualType = KEY_LOCAL;
        virtualAllEntity = null;
        defaultJsonEntity = null;
        currentEditEntity = null;
        editIndexByType.clear();
        displayDesc = false;
        inEditHandleMode = false;
        mouseEnable = false;
        leftId = 0;
        rightId = 0;
    }

    public VirtualAllEntity getVirtualAllEntity() {
        return virtualAllEntity;
    }

    public void setVirtualAllEntity(VirtualAllEntity entity) {
        virtualAllEntity = entity;
    }

    public VirtualGroupEntity getDefaultJsonEntity() {
        return defaultJsonEntity;
    }

    public void setDefaultJsonEntity(VirtualGroupEntity entity) {
        defaultJsonEntity = entity;
    }

    public VirtualGroupEntity getCurrentEditEntity() {
        return currentEditEntity;
    }

    public void setCurrentEditEntity(VirtualGroupEntity entity) {
        currentEditEntity = entity;
    }

    /** The plan (0, 1, ...) being edited for a controller type. */
    public int getCurEditIndex(int type) {
        Integer index = editIndexByType.get(type);
        return index == null ? 0 : index;
    }

    public void setCurrentEditIndex(int type, int index) {
        editIndexByType.put(type, index);
    }

    public int getVirtualType() {
        return virtualType;
    }

    public void setVirtualType(int type) {
        virtualType = type;
    }

    /** The server's default mode, or the local layout without a server config. */
    public void setDefaultMode() {
        virtualType = virtualAllEntity == null ? KEY_LOCAL : virtualAllEntity.default_mode;
    }

    public boolean isDisplayDesc() {
        return displayDesc;
    }

    public void setDisplayDesc(boolean displayDesc) {
        this.displayDesc = displayDesc;
    }

    public boolean isInEditHandleMode() {
        return inEditHandleMode;
    }

    public void setInEditHandleMode(boolean inEditHandleMode) {
        this.inEditHandleMode = inEditHandleMode;
    }

    public boolean isMouseEnable() {
        return mouseEnable;
    }

    public void setMouseEnable(boolean mouseEnable) {
        this.mouseEnable = mouseEnable;
    }

    public void setMouseMode(int mode) {
        mouseMode = mode;
    }

    public void setGame_mouse_sensitivity(int sensitivity) {
        gameMouseSensitivity = sensitivity;
    }

    /** Pinch-to-scroll is not switched on by any layout here. */
    public boolean isPinchMouseScrollOpen() {
        return false;
    }

    public int getLeftId() {
        return leftId;
    }

    public int getRightId() {
        return rightId;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public VirtualViewEntity deepClone(VirtualViewEntity entity) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(entity), VirtualViewEntity.class);
    }

    /** One above the highest key id of the layout being edited. */
    public int getNextHandleKeyId() {
        int max = 0;
        if (currentEditEntity != null && currentEditEntity.keys != null) {
            for (VirtualViewEntity key : currentEditEntity.keys) {
                max = Math.max(max, key.id);
            }
        }
        return max + 1;
    }

    /** A copy of the edit keyboard's key with that id, or null. */
    public LineNumberBean getLineNumberBean(int id, NewKeyboardEntry entry) {
        if (entry == null || entry.keys == null) {
            return null;
        }
        Gson gson = new Gson();
        for (LineNumberBean bean : entry.keys) {
            if (bean.id == id) {
                return gson.fromJson(gson.toJson(bean), LineNumberBean.class);
            }
        }
        return null;
    }

    /** A keyboard key for the layout, sized NEW_KEY_SIZE; the caller places it and gives it an id. */
    public VirtualViewEntity creatVirtualViewEntity(LineNumberBean bean) {
        if (bean == null || bean.keyData == null) {
            return null;
        }
        VirtualViewEntity entity = new VirtualViewEntity();
        entity.keyData = bean.keyData;
        if (entity.keyData.viewType == 0) {
            entity.keyData.viewType = VIEW_TYPE_KEY_BOARD;
        }
        entity.keyLayout = layout();
        entity.keyRealLayout = layout();
        return entity;
    }

    /**
     * One key that presses several: the key codes are the inner maps' keys, in the order of the outer map. With no
     * name given the key is named after its parts, e.g. "Ctrl+C".
     */
    public VirtualViewEntity createCombineKeyEntity(HashMap<Integer, Map<Integer, Integer>> keys, boolean fromKeyboard, String name) {
        VirtualViewEntity entity = new VirtualViewEntity();
        entity.id = getNextHandleKeyId();
        entity.keyData = new VirtualViewEntity.KeyData();
        entity.keyData.viewType = VIEW_TYPE_KEY_COMBINATION;
        entity.keyData.cmd = new ArrayList<>();
        StringBuilder parts = new StringBuilder();
        for (Map<Integer, Integer> codes : keys.values()) {
            for (Integer code : codes.keySet()) {
                entity.keyData.cmd.add(code);
                if (parts.length() > 0) {
                    parts.append('+');
                }
                parts.append(fromKeyboard ? keyName(code) : String.valueOf(code));
            }
        }
        entity.keyData.name = name == null || name.isEmpty() ? parts.toString() : name;
        entity.keyData.desc = entity.keyData.name;
        entity.keyLayout = layout();
        entity.keyRealLayout = layout();
        return entity;
    }

    private static String keyName(int code) {
        return code >= 'A' && code <= 'Z' || code >= '0' && code <= '9' ? String.valueOf((char) code) : String.valueOf(code);
    }

    private static VirtualLayoutEntity layout() {
        VirtualLayoutEntity layout = new VirtualLayoutEntity();
        layout.width = NEW_KEY_SIZE;
        layout.height = NEW_KEY_SIZE;
        return layout;
    }
}
