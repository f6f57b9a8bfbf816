package com.lanvovo.apps.NetWork.request;

import java.util.Arrays;
import java.util.List;

public class Generater {

    /** The goods parameters (sizes) that the buyer chooses from. */
    public static List<String> GenerateParam() {
        return Arrays.asList("S", "M", "L", "XL");
    }
}
