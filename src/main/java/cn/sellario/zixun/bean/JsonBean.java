/*
 * Gson fills this class from each province object by field name. getPickerViewText supplies the
 * province name that the picker shows, and CityBean holds only a city name.
 */
package cn.sellario.zixun.bean;

import cn.sellario.zixun.ui.mine.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of assets/province.json: {"name": ..., "cityList": [{"name": ...}, ...]}.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
