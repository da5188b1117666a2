package com.pelribex.moghadammadahi;

import java.util.ArrayList;

/**
 * The app's audio items, in the order of the routes in routs.xml.
 */
public class MyContent {

    private static ArrayList<Model> modelList;

    public static ArrayList<Model> getModelList() {
        if (modelList == null) {
            modelList = new ArrayList<>();
            modelList.add(new Model("مداحی ۱"));
            modelList.add(new Model("مداحی ۲"));
            modelList.add(new Model("مداحی ۳"));
        }
        return modelList;
    }
}
