/*
 * Describes the device side of an ad request as a protobuf-lite message. It holds device and OS
 * type, OS version, model, brand and screen size, plus nested id, geo and network messages. It
 * also carries storage and memory sizes, installed package names and a set of string properties.
 * Callers fill an instance through the public static setters, which write straight into the
 * private fields of the object they are given rather than going through the Builder. The runtime
 * reaches the message through a, which hands out schema info, new instances, builders, the shared
 * default instance and a lazily created parser. All of these rest on the default instance that the
 * static block creates and registers when the class is initialized.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.AdModel;
import com.tapsdk.tapad.ByteString;
import com.tapsdk.tapad.DeviceType;
import com.tapsdk.tapad.LazyStringList;
import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.MessageParser;
import com.tapsdk.tapad.OsType;
import com.tapsdk.tapad.RandomAccessList;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TapAdReq$DeviceObject extends GeneratedMessageLite<TapAdReq$DeviceObject, TapAdReq$DeviceObject.Builder> implements MessageLiteOrBuilder {
    public static final int AD_MODEL_FIELD_NUMBER = 13;
    public static final int AG_COUNTRY_CODE_FIELD_NUMBER = 30;
    public static final int AG_VERSION_FIELD_NUMBER = 28;
    public static final int BIRTH_TIME_FIELD_NUMBER = 19;
    public static final int BOOT_MARK_FIELD_NUMBER = 17;
    public static final int BOOT_TIME_FIELD_NUMBER = 20;
    public static final int BRAND_FIELD_NUMBER = 5;
    /**
     * Shared empty message, set once in the static block and final afterwards; newBuilder, the
     * Builder constructor and a all start from this same object.
     */
    private static final TapAdReq$DeviceObject DEFAULT_INSTANCE;
    public static final int DETECTED_APP_FIELD_NUMBER = 31;
    public static final int DEVICE_IDS_FIELD_NUMBER = 8;
    public static final int DEVICE_NAME_FIELD_NUMBER = 25;
    public static final int DEVICE_TYPE_FIELD_NUMBER = 1;
    public static final int FINGERPRINT_FIELD_NUMBER = 22;
    public static final int GEO_FIELD_NUMBER = 10;
    public static final int HARDWARE_FIELD_NUMBER = 26;
    public static final int HMS_CORE_VERSION_FIELD_NUMBER = 27;
    public static final int HW_CLIENT_TIME_FIELD_NUMBER = 29;
    public static final int INSTALLED_PACKAGE_FIELD_NUMBER = 9;
    public static final int MANUFACTURER_FIELD_NUMBER = 24;
    public static final int MODEL_FIELD_NUMBER = 4;
    public static final int NETWORK_FIELD_NUMBER = 12;
    public static final int OS_TYPE_FIELD_NUMBER = 2;
    public static final int OS_VERSION_FIELD_NUMBER = 3;
    /**
     * Created on first request in a and reused after that; volatile so that a thread reading it
     * outside the lock sees a fully built parser.
     */
    private static volatile MessageParser<TapAdReq$DeviceObject> PARSER = null;
    public static final int PRODUCT_FIELD_NUMBER = 23;
    public static final int SCREEN_HEIGHT_FIELD_NUMBER = 7;
    public static final int SCREEN_WIDTH_FIELD_NUMBER = 6;
    public static final int SYSTEM_AVAILABLE_SIZE_FIELD_NUMBER = 15;
    public static final int SYSTEM_DISK_SIZE_FIELD_NUMBER = 14;
    public static final int SYSTEM_MEMORY_SIZE_FIELD_NUMBER = 16;
    public static final int UPDATE_MARK_FIELD_NUMBER = 18;
    public static final int UPDATE_TIME_FIELD_NUMBER = 21;
    public static final int USER_AGENT_FIELD_NUMBER = 11;
    /**
     * Enum-typed fields (adModel_, deviceType_, osType_) hold the enum's wire number rather than
     * the enum constant, because the setters store getNumber().
     */
    private int adModel_;
    private TapAdReq$DeviceIds deviceIds_;
    private int deviceType_;
    private TapAdReq$GeoObject geo_;
    private TapAdReq$NetworkObject network_;
    private int osType_;
    private int screenHeight_;
    private int screenWidth_;
    private long systemAvailableSize_;
    private long systemDiskSize_;
    private long systemMemorySize_;
    /**
     * String fields start as the empty string, and every string setter here rejects null, so the
     * shown setters never leave one of them null.
     */
    private String osVersion_ = "";
    private String model_ = "";
    private String brand_ = "";
    /**
     * Starts as the shared list from emptyProtobufList; addAllInstalledPackage replaces it with a
     * mutable copy whenever isModifiable reports false, before adding anything.
     */
    private Internal.ProtobufList<String> installedPackage_ = GeneratedMessageLite.emptyProtobufList();
    private String userAgent_ = "";
    private String bootMark_ = "";
    private String updateMark_ = "";
    private String birthTime_ = "";
    private String bootTime_ = "";
    private String updateTime_ = "";
    private String fingerprint_ = "";
    private String product_ = "";
    private String manufacturer_ = "";
    private String deviceName_ = "";
    private String hardware_ = "";
    private String hmsCoreVersion_ = "";
    private String agVersion_ = "";
    private String hwClientTime_ = "";
    private String agCountryCode_ = "";
    private Internal.ProtobufList<String> detectedApp_ = GeneratedMessageLite.emptyProtobufList();

    private TapAdReq$DeviceObject() {
    }


    /**
     * Builder seeded with the default instance; it declares no methods of its own here.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<TapAdReq$DeviceObject, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TapAdReq$DeviceObject.DEFAULT_INSTANCE);
        }

        /**
         * The int argument is ignored; a uses this constructor, passing 0, to create builders.
         */
        public Builder(int i) {
            this();
        }
    }

    public static TapAdReq$DeviceObject getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * DEFAULT_INSTANCE is already set here, because the static block runs at class initialization
     * before any static method; the result is cast to this class's Builder.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.k();
    }

    public static void setDeviceType(TapAdReq$DeviceObject deviceObject, DeviceType deviceType) {
        // getClass() serves only as a null check: a null object throws NullPointerException before
        // any field is touched, and a null deviceType throws at getNumber().
        deviceObject.getClass();
        deviceObject.deviceType_ = deviceType.getNumber();
    }

    public static void setOsTypeAndroid(TapAdReq$DeviceObject deviceObject) {
        OsType osType = OsType.OsType_android;
        deviceObject.getClass();
        deviceObject.osType_ = osType.getNumber();
    }

    public static void setOsVersion(TapAdReq$DeviceObject deviceObject, String str) {
        deviceObject.getClass();
        // A null string throws NullPointerException here, before the assignment, so the field
        // keeps its previous value.
        str.getClass();
        deviceObject.osVersion_ = str;
    }

    public static void setModel(TapAdReq$DeviceObject deviceObject, String str) {
        deviceObject.getClass();
        str.getClass();
        deviceObject.model_ = str;
    }

    public static void setBrand(TapAdReq$DeviceObject deviceObject, String str) {
        deviceObject.getClass();
        str.getClass();
        deviceObject.brand_ = str;
    }

    public static void setScreenWidth(TapAdReq$DeviceObject deviceObject, int i) {
        // Primitive setters make no checks; any int, including zero or a negative value, is stored
        // as given.
        deviceObject.screenWidth_ = i;
    }

    public static void setScreenHeight(TapAdReq$DeviceObject deviceObject, int i) {
        deviceObject.screenHeight_ = i;
    }

    public static void setDeviceIds(TapAdReq$DeviceObject deviceObject, TapAdReq$DeviceIds deviceIds) {
        // Only the target object is null-checked, and the nested message is stored by reference as
        // given; setGeo and setNetwork follow the same rule.
        deviceObject.getClass();
        deviceObject.deviceIds_ = deviceIds;
    }

    public static void addAllInstalledPackage(TapAdReq$DeviceObject deviceObject, List list) {
        // The list grows lazily: an unmodifiable list, such as the initial shared empty one, is
        // swapped for a mutable copy before anything is added.
        Internal.ProtobufList<String> installedPackage = deviceObject.installedPackage_;
        if (!installedPackage.isModifiable()) {
            int size = installedPackage.size();
            // Copy capacity is 10 for an empty list, otherwise double the current size; for
            // example, 6 existing names give a copy with room for 12.
            deviceObject.installedPackage_ = installedPackage.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
        }
        List target = deviceObject.installedPackage_;
        Charset charset = Internal.a;
        // Null check on the input list itself, so a null list throws before anything is added.
        list.getClass();
        // On a null element, the elements added so far are removed again before throwing
        if (!(list instanceof LazyStringList)) {
            // A RandomAccessList is appended with a single addAll call and skips the per-element
            // loop below.
            if (list instanceof RandomAccessList) {
                target.addAll(list);
                return;
            }
            // Reserves room for all incoming elements up front, so the ArrayList grows at most
            // once during the loop.
            if (target instanceof ArrayList) {
                int currentSize = target.size();
                ((ArrayList) target).ensureCapacity(list.size() + currentSize);
            }
            // Records where this call's elements begin, so that the error index and the rollback
            // count only elements added by this call.
            int startSize = target.size();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next != null) {
                    target.add(next);
                } else {
                    StringBuilder sb = new StringBuilder("Element at index ");
                    // This is the index within the input list. For example, with 4 names already
                    // present and input [a, b, null], the size is 6 when the null is reached,
                    // giving index 2.
                    sb.append(target.size() - startSize);
                    sb.append(" is null.");
                    String message = sb.toString();
                    // Removal runs from the end down to startSize. In that example, indices 5 and
                    // then 4 are removed, leaving the 4 original names.
                    for (int index = target.size() - 1; index >= startSize; index--) {
                        target.remove(index);
                    }
                    throw new NullPointerException(message);
                }
            }
            return;
        }
        // For a LazyStringList input, its underlying elements are read directly; each is either a
        // ByteString or a String and is added in that same form.
        List<?> underlyingElements = ((LazyStringList) list).getUnderlyingElements();
        // This path casts the installed-package list to LazyStringList, so that list must be one,
        // or a ClassCastException is thrown here.
        LazyStringList lazyStringList = (LazyStringList) target;
        int startSize = target.size();
        for (Object element : underlyingElements) {
            if (element != null) {
                if (element instanceof ByteString) {
                    lazyStringList.add((ByteString) element);
                } else {
                    // An element that is neither a ByteString nor a String fails this cast with
                    // ClassCastException.
                    lazyStringList.add((String) element);
                }
            } else {
                StringBuilder sb = new StringBuilder("Element at index ");
                // Same index and rollback rule as the loop above, counted on the LazyStringList.
                sb.append(lazyStringList.size() - startSize);
                sb.append(" is null.");
                String message = sb.toString();
                for (int index = lazyStringList.size() - 1; index >= startSize; index--) {
                    lazyStringList.remove(index);
                }
                throw new NullPointerException(message);
            }
        }
    }

    public static void setGeo(TapAdReq$DeviceObject deviceObject, TapAdReq$GeoObject geoObject) {
        deviceObject.getClass();
        deviceObject.geo_ = geoObject;
    }

    public static void setNetwork(TapAdReq$DeviceObject deviceObject, TapAdReq$NetworkObject networkObject) {
        deviceObject.getClass();
        deviceObject.network_ = networkObject;
    }

    public static void setAdModel(TapAdReq$DeviceObject deviceObject, AdModel adModel) {
        deviceObject.getClass();
        deviceObject.adModel_ = adModel.getNumber();
    }

    public static void setSystemDiskSize(TapAdReq$DeviceObject deviceObject, long size) {
        deviceObject.systemDiskSize_ = size;
    }

    public static void setSystemAvailableSize(TapAdReq$DeviceObject deviceObject, long size) {
        deviceObject.systemAvailableSize_ = size;
    }

    public static void setSystemMemorySize(TapAdReq$DeviceObject deviceObject, long size) {
        deviceObject.systemMemorySize_ = size;
    }

    public static void setFingerprint(TapAdReq$DeviceObject deviceObject, String str) {
        deviceObject.getClass();
        str.getClass();
        deviceObject.fingerprint_ = str;
    }

    public static void setProduct(TapAdReq$DeviceObject deviceObject, String str) {
        deviceObject.getClass();
        str.getClass();
        deviceObject.product_ = str;
    }

    public static void setManufacturer(TapAdReq$DeviceObject deviceObject, String str) {
        deviceObject.getClass();
        str.getClass();
        deviceObject.manufacturer_ = str;
    }

    public static void setDeviceName(TapAdReq$DeviceObject deviceObject, String str) {
        deviceObject.getClass();
        str.getClass();
        deviceObject.deviceName_ = str;
    }

    public static void setHardware(TapAdReq$DeviceObject deviceObject, String str) {
        deviceObject.getClass();
        str.getClass();
        deviceObject.hardware_ = str;
    }

    public static void setUserAgent(TapAdReq$DeviceObject deviceObject, String str) {
        deviceObject.getClass();
        str.getClass();
        deviceObject.userAgent_ = str;
    }

    @Override // com.tapsdk.tapad.protobuf.GeneratedMessageLite
    public final Object a(GeneratedMessageLite.MethodToInvoke method) {
        // Dispatches on the ordinal of the requested operation and returns one object per case;
        // any ordinal above 6 throws UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                // Returns 1 without inspecting any field, so the message always counts as
                // initialized.
                return (byte) 1;
            case 1:
                // The store request does nothing and returns null; ordinal 0 never reads cached
                // state, so there is nothing to keep.
                return null;
            case 2:
                // The schema is the info string plus this list of field names, which the runtime
                // pairs with the schema by position, so the names must keep this order.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"deviceType_", "osType_", "osVersion_", "model_", "brand_", "screenWidth_", "screenHeight_", "deviceIds_", "installedPackage_", "", "userAgent_", "network_", "adModel_", "systemDiskSize_", "systemAvailableSize_", "systemMemorySize_", "bootMark_", "updateMark_", "birthTime_", "bootTime_", "updateTime_", "fingerprint_", "product_", "manufacturer_", "deviceName_", "hardware_", "hmsCoreVersion_", "agVersion_", "hwClientTime_", "agCountryCode_", "detectedApp_"});
            case 3:
                // A fresh, empty mutable message, separate from DEFAULT_INSTANCE.
                return new TapAdReq$DeviceObject();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once, and only if it is still
                // null is the class lock taken and the field checked again. This way a single
                // parser is created even when threads race.
                MessageParser<TapAdReq$DeviceObject> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (TapAdReq$DeviceObject.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            // The parser builds new messages from DEFAULT_INSTANCE.
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The default instance is assigned before it is registered, so lookups through
        // GeneratedMessageLite find the same object the static methods use.
        TapAdReq$DeviceObject defaultInstance = new TapAdReq$DeviceObject();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TapAdReq$DeviceObject.class, defaultInstance);
    }
}
