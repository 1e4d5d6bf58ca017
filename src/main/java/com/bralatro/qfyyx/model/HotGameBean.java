package com.bralatro.qfyyx.model;

public class HotGameBean {

    /**
     * id : string
     * gameName : string
     * num : 0
     * gameDesc : string
     * star : 0
     * gameInfoId : null
     */

    public String id;
    public String gameName;
    /**
     * num and gameInfoId are Object, so callers must check the runtime type before using them.
     */
    public Object num;
    public String gameDesc;
    public String star;
    public String mainImg;
    public String coverImg;
    public Object gameInfoId;
}
