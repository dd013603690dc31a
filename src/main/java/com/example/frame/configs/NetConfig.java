package com.example.frame.configs;

public class NetConfig {

    /**
     * This is read only once, in the static block. Changing it later never updates BASE_URL.
     */
    public static int serverType = 2;
    public static String BASE_URL;

    static {
        if(serverType == 1){
            BASE_URL = "";
        }else if(serverType == 2){
            BASE_URL = "https://api.example/api/";
        }else {
             BASE_URL = "http://testapi.example/api/";
        }
        // One setting points a run at another server, such as the backend stand-in on 127.0.0.1.
        BASE_URL = System.getProperty("phoneapp.base_url", BASE_URL);
    }

}
