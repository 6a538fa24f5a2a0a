/*
 * Message class holding three text fields, an integer type code and three lists of image, video
 * and HTML entries. Getters return the stored values directly. Every instance starts with empty
 * strings, a zero type code and empty lists from GeneratedMessageLite.m(). A single
 * DEFAULT_INSTANCE is built when the class loads and is shared by the static block, the Builder,
 * and the field table and lazy PARSER in a(). getMaterialType turns the stored integer into a
 * MaterialType constant and falls back to UNRECOGNIZED for codes it does not map.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MaterialType;
import com.tapsdk.tapad.bg;
import com.tapsdk.tapad.mc;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.p;
import com.tapsdk.tapad.ze;

    public final class TapAdResp$Material extends GeneratedMessageLite<TapAdResp$Material, TapAdResp$Material.Builder> implements mc {
        public static final int DESCRIPTION_FIELD_NUMBER = 3;
        public static final int HTMLS_FIELD_NUMBER = 7;
        public static final int IMAGES_FIELD_NUMBER = 5;
        public static final int MATERIAL_TYPE_FIELD_NUMBER = 4;
        /**
         * Built once by the private constructor, so all of its fields hold their defaults. Both
         * static accessors return this same object, and the Builder starts from it.
         */
        private static final TapAdResp$Material DEFAULT_INSTANCE = new TapAdResp$Material();
        public static final int SUB_TITLE_FIELD_NUMBER = 2;
        public static final int TITLE_FIELD_NUMBER = 1;
        public static final int VIDEOS_FIELD_NUMBER = 6;
        /**
         * Filled lazily by ordinal 6 of a(). It is volatile so that a reference written under the
         * class lock is seen by threads that read it without locking.
         */
        private static volatile ze<TapAdResp$Material> PARSER;
        private int materialType_;
        private String title_ = "";
        private String subTitle_ = "";
        private String description_ = "";
        private p.e<TapAdResp$ImageInfo> images_ = GeneratedMessageLite.m();
        private p.e<TapAdResp$VideoInfo> videos_ = GeneratedMessageLite.m();
        private p.e<TapAdResp$HtmlInfo> htmls_ = GeneratedMessageLite.m();

        static {
            GeneratedMessageLite.a(TapAdResp$Material.class, DEFAULT_INSTANCE);
        }

        private TapAdResp$Material() {
        }

        public static TapAdResp$Material getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TapAdResp$Material defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final p.e getVideosList() {
            return this.videos_;
        }

        // Generated-message operations, selected by the ordinal of the requested method.
        @Override
        public final Object a(GeneratedMessageLite.e method) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Field names follow the *_FIELD_NUMBER constants, 1 through 7, and each list
                    // field is followed by the class of its elements. Keep this array in step with
                    // the constants when fields change.
                    Object[] os = new Object[]{"title_", "subTitle_", "description_", "materialType_", "images_", TapAdResp$ImageInfo.class, "videos_", TapAdResp$VideoInfo.class, "htmls_", TapAdResp$HtmlInfo.class};
                    return new bg(DEFAULT_INSTANCE, "", os);
                case 3:
                    return new TapAdResp$Material();
                case 4:
                    return new TapAdResp$Material.Builder(0);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // The volatile field is read once without locking. Only a null result takes
                    // the class lock and re-reads, so concurrent first callers build at most one
                    // parser and all of them get the same one.
                    ze parser = PARSER;
                    if (parser == null) {
                        synchronized (TapAdResp$Material.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.b<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public final String getDescription() {
            return this.description_;
        }

        public final p.e getHtmlsList() {
            return this.htmls_;
        }

        public final int getImagesCount() {
            return this.images_.size();
        }

        /**
         * Returns the stored list object itself, raw-typed as p.e, so callers see the same
         * instance the message holds.
         */
        public final p.e getImagesList() {
            return this.images_;
        }

        /**
         * 0 gives MaterialType_unknown, and 1, 2, 3, 5 and 6 give image, video, icon, multiImage
         * and html. For example, materialType_ = 4 falls through the shared case 4/default branch,
         * leaves type null and yields UNRECOGNIZED, as do negatives and values above 6. The method
         * never returns null.
         */
        public final MaterialType getMaterialType() {
            int typeValue = this.materialType_;
            MaterialType type;
            if (typeValue != 0) {
                switch (typeValue) {
                    case 1:
                        type = MaterialType.MaterialType_image;
                        break;
                    case 2:
                        type = MaterialType.MaterialType_video;
                        break;
                    case 3:
                        type = MaterialType.MaterialType_icon;
                        break;
                    case 4:
                    default:
                        type = null;
                        break;
                    case 5:
                        type = MaterialType.MaterialType_multiImage;
                        break;
                    case 6:
                        type = MaterialType.MaterialType_html;
                }
            } else {
                type = MaterialType.MaterialType_unknown;
            }

            MaterialType result = type;
            if (type == null) {
                result = MaterialType.UNRECOGNIZED;
            }

            return result;
        }

        public final String getSubTitle() {
            return this.subTitle_;
        }

        public final String getTitle() {
            return this.title_;
        }

        public final int getVideosCount() {
            return this.videos_.size();
        }

        public static final class Builder extends GeneratedMessageLite.a<TapAdResp$Material, Builder> implements mc {
            private Builder() {
                super(TapAdResp$Material.getDefaultInstance());
            }

            /**
             * The int argument is ignored; a() passes 0. The call simply delegates to the private
             * constructor, which seeds the builder from DEFAULT_INSTANCE.
             */
            public Builder(int unused) {
                this();
            }
        }
    }
