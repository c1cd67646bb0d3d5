/*
 * Plain data model for help content. A JAHelp holds an author, a version and a list of HelpsBean
 * sections. Each section has a name, a type, a hidden flag, a separator style and its rows. Each
 * row in a section is a RowsBean carrying a text value with styling, or an inline image with its
 * size. The classes only store and return values; nothing here parses, checks or renders them.
 */
package com.bravora.commonutils.odm;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested beans implement Serializable; this outer class does not.
 */
public class JAHelp {

    private String Author;
    /**
     * Stays null until setHelps is called; the getter returns this same list, so changes made
     * through it change the model.
     */
    private List<HelpsBean> Helps;
    private String Version;

    public String getAuthor() {
        return Author;
    }

    public List<HelpsBean> getHelps() {
        return Helps;
    }

    public String getVersion() {
        return Version;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public void setHelps(List<HelpsBean> Helps) {
        this.Helps = Helps;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    /**
     * One help section, holding its display flags and its grid of rows.
     */
    public static class HelpsBean implements Serializable {

        private boolean Hidden;
        private int HelpType;
        private String Name;
        /**
         * Two levels of lists: each inner list is one group of RowsBean entries, and either level
         * may be null if never set.
         */
        private List<List<RowsBean>> Rows;
        private int SeparatorStyle;

        /**
         * Reads the Hidden flag; it is named unlike the other getters, so callers must call
         * Hidden() itself.
         */
        public boolean Hidden() {
            return Hidden;
        }

        public int getHelpType() {
            return HelpType;
        }

        public String getName() {
            return Name;
        }

        public List<List<RowsBean>> getRows() {
            return Rows;
        }

        public int getSeparatorStyle() {
            return SeparatorStyle;
        }

        public void setHelpType(int helpType) {
            HelpType = helpType;
        }

        public void setHidden(boolean hidden) {
            Hidden = hidden;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setRows(List<List<RowsBean>> rows) {
            Rows = rows;
        }

        public void setSeparatorStyle(int separatorStyle) {
            SeparatorStyle = separatorStyle;
        }

        /**
         * One entry inside a row group, carrying text or an inline image and its style.
         */
        public static class RowsBean implements Serializable {

            private int Type;
            /**
             * TextColor and TextSize are kept as raw strings; no parsing or range check happens
             * here.
             */
            private String TextColor;
            private boolean Blod;
            private String TextSize;
            private String Language;
            private String Value;
            private String InlineImage;
            /**
             * Image height and width are plain ints that stay 0 unless set; no unit is fixed here.
             */
            private int InlineImageHeight;
            private int InlineImageWidth;
            private boolean TextCenter;

            public String getInlineImage() {
                return InlineImage;
            }

            public int getInlineImageHeight() {
                return InlineImageHeight;
            }

            public int getInlineImageWidth() {
                return InlineImageWidth;
            }

            public String getLanguage() {
                return Language;
            }

            public String getTextColor() {
                return TextColor;
            }

            public String getTextSize() {
                return TextSize;
            }

            public int getType() {
                return Type;
            }

            public String getValue() {
                return Value;
            }

            public boolean isBlod() {
                return Blod;
            }

            public boolean isTextCenter() {
                return TextCenter;
            }

            public void setBlod(boolean blod) {
                Blod = blod;
            }

            public void setInlineImage(String inlineImage) {
                InlineImage = inlineImage;
            }

            public void setInlineImageHeight(int inlineImageHeight) {
                InlineImageHeight = inlineImageHeight;
            }

            public void setInlineImageWidth(int inlineImageWidth) {
                InlineImageWidth = inlineImageWidth;
            }

            public void setLanguage(String language) {
                Language = language;
            }

            public void setTextCenter(boolean textCenter) {
                TextCenter = textCenter;
            }

            public void setTextColor(String textColor) {
                TextColor = textColor;
            }

            public void setTextSize(String textSize) {
                TextSize = textSize;
            }

            public void setType(int type) {
                Type = type;
            }

            public void setValue(String value) {
                Value = value;
            }

            @Override
            public String toString() {
                // Prints every field of the row, with string fields wrapped in single quotes; a
                // null string prints as 'null'.
                return "RowsBean{" +
                        "TextSize='" + TextSize + '\'' +
                        ", Language='" + Language + '\'' +
                        ", TextColor='" + TextColor + '\'' +
                        ", Type=" + Type +
                        ", Blod=" + Blod +
                        ", Value='" + Value + '\'' +
                        ", InlineImage='" + InlineImage + '\'' +
                        ", InlineImageHeight=" + InlineImageHeight +
                        ", InlineImageWidth=" + InlineImageWidth +
                        ", TextCenter=" + TextCenter +
                        '}';
            }
        }
    }
}
