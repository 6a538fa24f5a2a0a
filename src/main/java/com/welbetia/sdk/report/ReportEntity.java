/*
 * Holds the fields of one report, copies the type and value arrays of an interaction panel's
 * parameters into them, and maps a parameter type to a report type through mapAddcToSld.
 */
package com.welbetia.sdk.report;

import com.welbetia.sdk.log.Log2;
import com.welbetia.sdk.text.LogBuilder;
import com.welbetia.sdk.widget.HXMagicInteractPanel;

import java.util.Arrays;

public final class ReportEntity {

    /**
     * Shared empty array that copyFrom uses for absent arrays; the field defaults below are
     * separate empty arrays.
     */
    public static final float[] EMPTY_FLOATS = new float[0];

    public int sourceType;
    public int reportStatus;

    public int interactType;
    public float[] generalValues = new float[0];
    public float[] type10Values = new float[0];
    public float[] type20Values = new float[0];
    public float[] type30Values = new float[0];

    public int extraCode;

    public String description;
    public long timestamp;
    public int deeplinkResult;

    public final void setDeeplinkResult(DeeplinkResult result) {
        // A null result is stored as 0, outside the 1 to 3 range of DeeplinkResult values.
        this.deeplinkResult = result != null ? result.value : 0;
    }

    public static int arrayLength(float[] values) {
        // Treats null as empty, so the type checks below need no null tests.
        return values != null ? values.length : 0;
    }

    /**
     * 把交互参数的类型映射为上报类型，无法映射时记录日志并返回 -1。
     */
    public static int mapAddcToSld(HXMagicInteractPanel.InteractParams p) {
        // A null parameter object maps to 0, not to -1.
        if (p == null) return 0;
        switch (p.type) {
            case 0:
            case 100:
            case 101:
                return 0;
            case 3:
                return 1;
            case 1:
                return 2;
            case 2:
                return 5;
            // Types 30, 10 and 20 depend on which arrays are filled. Type 30 with a type30Params
            // array of length 2 gives 1, with only params filled it gives 0, and with neither it
            // breaks out to the log and -1.
            case 30:
                if (arrayLength(p.type30Params) > 0) return 1;
                if (arrayLength(p.params) > 0) return 0;
                break;
            case 10:
                if (arrayLength(p.type10Params) > 0) return 2;
                if (arrayLength(p.params) > 0) return 0;
                break;
            case 20:
                if (arrayLength(p.type20Params) > 0) return 5;
                if (arrayLength(p.params) > 0) return 0;
                break;
        }
        // Reached by those break cases and by any type the switch doesn't list, for example type
        // 5.
        Log2.log(LogBuilder.start("ReportEntity.mapADDCToSLD:").append(p.toString()).toString());
        return -1;
    }

    /**
     * 从交互参数复制类型与数组字段，参数为空时重置为默认值
     */
    public final void copyFrom(HXMagicInteractPanel.InteractParams p) {
        if (p != null) {
            this.interactType = p.type;
            // Copies the arrays, so later changes to the parameter's arrays don't alter this
            // entity.
            this.generalValues = p.params != null ? Arrays.copyOf(p.params, p.params.length) : EMPTY_FLOATS;
            this.type10Values = p.type10Params != null ? Arrays.copyOf(p.type10Params, p.type10Params.length) : EMPTY_FLOATS;
            this.type20Values = p.type20Params != null ? Arrays.copyOf(p.type20Params, p.type20Params.length) : EMPTY_FLOATS;
            this.type30Values = p.type30Params != null ? Arrays.copyOf(p.type30Params, p.type30Params.length) : EMPTY_FLOATS;
        } else {
            // Null input marks the entity with type -1 and empty arrays.
            this.interactType = -1;
            this.generalValues = EMPTY_FLOATS;
            this.type10Values = EMPTY_FLOATS;
            this.type20Values = EMPTY_FLOATS;
            this.type30Values = EMPTY_FLOATS;
        }
    }

    public enum DeeplinkResult {
        DEEPLINK_SUCCESS(1),
        DEEPLINK_H5(2),
        DEEPLINK_FAIL(3);

        DeeplinkResult(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public int value;
    }

}
