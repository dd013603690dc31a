package com.lannorex.phoneapp.bean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reply of order/getOrderPay: the envelope code, msg, tip and its data.
 */
public class BeanOrderPay {

    private int code;
    private String msg;
    private String tip;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The Ping++ charge object, kept whole as the JSON tree the server sent. Gson reads and writes
     * it through {@link Adapter}, so {@code new Gson().toJson(dataBean)} gives back the charge
     * JSON, nulls included, for Pingpp.createPayment.
     */
    @JsonAdapter(DataBean.Adapter.class)
    public static class DataBean {
        private JsonObject charge;

        public static class Adapter extends TypeAdapter<DataBean> {
            private final TypeAdapter<JsonElement> tree = new Gson().getAdapter(JsonElement.class);

            @Override
            public void write(JsonWriter out, DataBean value) throws IOException {
                boolean serializeNulls = out.getSerializeNulls();
                out.setSerializeNulls(true);
                tree.write(out, value.charge);
                out.setSerializeNulls(serializeNulls);
            }

            @Override
            public DataBean read(JsonReader in) throws IOException {
                DataBean dataBean = new DataBean();
                dataBean.charge = tree.read(in).getAsJsonObject();
                return dataBean;
            }
        }
    }
}
