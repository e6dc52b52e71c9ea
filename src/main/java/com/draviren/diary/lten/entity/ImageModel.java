/*
 * Turns picture numbers into asset image URLs. Each public getter picks a fixed set in a fixed
 * order, and every call returns a new list.
 */
package com.draviren.diary.lten.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The bundled image sets that ImageActivity shows, by type 1 to 4.
 */
public class ImageModel {

    private static List<String> images(int... numbers) {
        List<String> list = new ArrayList<>();
        for (int number : numbers) {
            list.add("file:///android_asset/images/p" + number + ".png");
        }
        return list;
    }

    public static List<String> getDatas() {
        return images(1, 2, 3, 4, 5, 6);
    }

    public static List<String> getDatas6() {
        return images(1, 3, 5);
    }

    public static List<String> getDatas7() {
        return images(2, 4, 6);
    }

    public static List<String> getDatas8() {
        return images(6, 5, 4);
    }
}
