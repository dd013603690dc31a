/*
 * Gson data holder with nine string fields, each filled from the JSON key of the same name apart
 * from two whose keys need explicit mapping.
 */
package com.lannorex.phoneapp.bean;

import com.google.gson.annotations.SerializedName;

public class BeanHomezhishu {
    /**
     * Unannotated fields match JSON keys by their exact spelling and case, as in HKHSI_s; renaming
     * one leaves it null after parsing.
     */
    private String sh000001_s;
    private String sz399001_s;
    private String sz399006_s;
    private String HKHSI_s;
    /**
     * A colon cannot appear in a Java identifier, so SerializedName binds the key "USI:DJI_s" to
     * this field for both reading and writing.
     */
    @SerializedName(value = "USI:DJI_s")
    private String usiDji_s;
    /**
     * Mapped the same way as the field above, for the key "USI:COMP_s".
     */
    @SerializedName(value = "USI:COMP_s")
    private String usiComp_s;
    private String sh000688_s;
    private String sh000300_s;
    private String sh000016_s;

    public String getSh000001_s() {
        return sh000001_s;
    }

    public void setSh000001_s(String sh000001_s) {
        this.sh000001_s = sh000001_s;
    }

    public String getSz399001_s() {
        return sz399001_s;
    }

    public void setSz399001_s(String sz399001_s) {
        this.sz399001_s = sz399001_s;
    }

    public String getSz399006_s() {
        return sz399006_s;
    }

    public void setSz399006_s(String sz399006_s) {
        this.sz399006_s = sz399006_s;
    }

    public String getHKHSI_s() {
        return HKHSI_s;
    }

    public void setHKHSI_s(String HKHSI_s) {
        this.HKHSI_s = HKHSI_s;
    }

    public String getUsiDji_s() {
        return usiDji_s;
    }

    public void setUsiDji_s(String usiDji_s) {
        this.usiDji_s = usiDji_s;
    }

    public String getUsiComp_s() {
        return usiComp_s;
    }

    public void setUsiComp_s(String usiComp_s) {
        this.usiComp_s = usiComp_s;
    }

    public String getSh000688_s() {
        return sh000688_s;
    }

    public void setSh000688_s(String sh000688_s) {
        this.sh000688_s = sh000688_s;
    }

    public String getSh000300_s() {
        return sh000300_s;
    }

    public void setSh000300_s(String sh000300_s) {
        this.sh000300_s = sh000300_s;
    }

    public String getSh000016_s() {
        return sh000016_s;
    }

    public void setSh000016_s(String sh000016_s) {
        this.sh000016_s = sh000016_s;
    }
}
