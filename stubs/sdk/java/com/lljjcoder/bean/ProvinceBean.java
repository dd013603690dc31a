/*
 * Stand-in for the city picker: a province and its cities; its string form is its name.
 * gat marks Hong Kong, Macao and Taiwan, which CityConfig can leave out.
 */
package com.lljjcoder.bean;

import java.util.List;

public class ProvinceBean {

    private final String name;
    private final boolean gat;
    private final List<CityBean> cityList;

    public ProvinceBean(String name, boolean gat, List<CityBean> cityList) {
        this.name = name;
        this.gat = gat;
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public boolean isGat() {
        return gat;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
