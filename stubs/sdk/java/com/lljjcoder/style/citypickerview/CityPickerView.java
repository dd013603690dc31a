/*
 * Stand-in for the city picker: a dialog with one list that offers the provinces, then the
 * chosen province's cities, then the chosen city's districts, and reports the three choices
 * through OnCityItemClickListener.onSelected. Cancel (button or back) reports onCancel. The
 * places come from citydata.json next to CityConfig, read with getResourceAsStream.
 */
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    private static final String DATA = "/com/lljjcoder/citywheel/citydata.json";

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener onCityItemClickListener;
    private List<ProvinceBean> provinces;
    private AlertDialog dialog;

    private interface OnPick<T> {
        void onPick(T item);
    }

    public void init(Context context) {
        this.context = context;
        provinces = readProvinces();
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener onCityItemClickListener) {
        this.onCityItemClickListener = onCityItemClickListener;
    }

    /**
     * Unlike the library's picker, which shows province, city and district wheels side by side in
     * one view, this stub shows one list at a time. The user picks a province, then a city, then a
     * district, so onSelected fires only after three taps. Picking a district does not close the
     * dialog.
     */
    public void showCityPicker() {
        List<ProvinceBean> offered = new ArrayList<>();
        for (ProvinceBean province : provinces) {
            if (config.isShowGAT() || !province.isGat()) {
                offered.add(province);
            }
        }
        final ListView listView = new ListView(context);
        dialog = new AlertDialog.Builder(context)
                .setTitle("选择省份")
                .setView(listView)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onCityItemClickListener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        onCityItemClickListener.onCancel();
                    }
                })
                .create();
        showLevel(listView, offered, "选择省份", new OnPick<ProvinceBean>() {
            @Override
            public void onPick(final ProvinceBean province) {
                showLevel(listView, province.getCityList(), province.getName(), new OnPick<CityBean>() {
                    @Override
                    public void onPick(final CityBean city) {
                        showLevel(listView, city.getDistrictList(), province.getName() + " " + city.getName(), new OnPick<DistrictBean>() {
                            @Override
                            public void onPick(DistrictBean district) {
                                onCityItemClickListener.onSelected(province, city, district);
                            }
                        });
                    }
                });
            }
        });
        dialog.show();
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Puts one level's items in the list, each row from the configured item layout.
     */
    private <T> void showLevel(ListView listView, final List<T> items, String title, final OnPick<T> onPick) {
        ArrayAdapter<T> adapter = config.getCustomItemLayout() != 0
                ? new ArrayAdapter<T>(context, config.getCustomItemLayout(), config.getCustomItemTextViewId(), items)
                : new ArrayAdapter<T>(context, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick.onPick(items.get(position));
            }
        });
        dialog.setTitle(title);
    }

    private static List<ProvinceBean> readProvinces() {
        try {
            InputStream in = CityPickerView.class.getResourceAsStream(DATA);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            in.close();
            JSONArray provinceArray = new JSONArray(bytes.toString("UTF-8"));
            List<ProvinceBean> provinces = new ArrayList<>();
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject province = provinceArray.getJSONObject(i);
                JSONArray cityArray = province.getJSONArray("cities");
                List<CityBean> cities = new ArrayList<>();
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    JSONArray districtArray = city.getJSONArray("districts");
                    List<DistrictBean> districts = new ArrayList<>();
                    for (int k = 0; k < districtArray.length(); k++) {
                        districts.add(new DistrictBean(districtArray.getString(k)));
                    }
                    cities.add(new CityBean(city.getString("name"), districts));
                }
                provinces.add(new ProvinceBean(province.getString("name"), province.optBoolean("gat"), cities));
            }
            return provinces;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("city data " + DATA + " unreadable", e);
        }
    }
}
