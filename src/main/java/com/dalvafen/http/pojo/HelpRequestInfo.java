/*
 * Describes a request as plain data: its url, type and name, an upload flag with a filename, an
 * Authorization header value, and a required-params tree of request, title, template id, a comment
 * with uploads, and name/value custom fields. Values are stored and returned as given, with no
 * checks or copying. Every nested class is a non-static inner class, so the tree is built top-down
 * with each parent instance, as in info.new RequiredParamsEntity() and then params.new
 * RequestEntity().
 */
package com.dalvafen.http.pojo;

import java.util.List;

public class HelpRequestInfo {

    private HeadersEntity headers;
    private RequiredParamsEntity requiredParams;
    private String filename;
    private String type;
    private String url;
    /**
     * Defaults to false; its getter follows the boolean isUpload naming rather than getUpload.
     */
    private boolean upload;
    private String name;

    /**
     * headers and requiredParams print through Object.toString because their classes don't
     * override it, so they appear as a class name and hash code, or null when unset.
     */
    @Override
    public String toString() {
        return "HelpRequestInfo{" +
                "headers=" + headers +
                ", requiredParams=" + requiredParams +
                ", type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", upload=" + upload +
                ", name='" + name + '\'' +
                '}';
    }

    public String getFilename() {
        return filename;
    }

    public HeadersEntity getHeaders() {
        return headers;
    }

    public String getName() {
        return name;
    }

    public RequiredParamsEntity getRequiredParams() {
        return requiredParams;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setHeaders(HeadersEntity headers) {
        this.headers = headers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequiredParams(RequiredParamsEntity requiredParams) {
        this.requiredParams = requiredParams;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The field Authorization keeps its capital A while the accessors are getAuthorization and
     * setAuthorization, so the field name and the accessor-derived property name authorization
     * differ in case.
     */
    public class HeadersEntity {
        private String Authorization;

        public String getAuthorization() {
            return Authorization;
        }

        public void setAuthorization(String authorization) {
            Authorization = authorization;
        }
    }

    public class RequiredParamsEntity {
        private RequestEntity request;

        public RequestEntity getRequest() {
            return request;
        }

        public void setRequest(RequestEntity request) {
            this.request = request;
        }

        /**
         * Reached as requiredParams.request; creating one needs a RequiredParamsEntity instance,
         * since this is an inner class of it.
         */
        public class RequestEntity {
            private CommentEntity comment;
            /**
             * An int, so an unset template id reads as 0.
             */
            private int template_id;
            private String title;
            /**
             * The setter and getter hand over the same list reference, so changes a caller makes
             * to the list after setting it show up here.
             */
            private List<Custom_fieldsEntity> custom_fields;

            public CommentEntity getComment() {
                return comment;
            }

            public List<Custom_fieldsEntity> getCustom_fields() {
                return custom_fields;
            }

            public int getTemplate_id() {
                return template_id;
            }

            public String getTitle() {
                return title;
            }

            public void setComment(CommentEntity comment) {
                this.comment = comment;
            }

            public void setCustom_fields(List<Custom_fieldsEntity> custom_fields) {
                this.custom_fields = custom_fields;
            }

            public void setTemplate_id(int template_id) {
                this.template_id = template_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Holds the comment text and a list of upload strings; the uploads list is kept by
             * reference in the same way as custom_fields.
             */
            public class CommentEntity {
                private String content;
                private List<String> uploads;

                public String getContent() {
                    return content;
                }

                public List<String> getUploads() {
                    return uploads;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setUploads(List<String> uploads) {
                    this.uploads = uploads;
                }
            }

            /**
             * A name/value pair type separate from HttpRepetTextResponInfo's Custom_fieldsEntity
             * of the same shape, so instances of one cannot be put in lists typed with the other.
             */
            public class Custom_fieldsEntity {
                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
