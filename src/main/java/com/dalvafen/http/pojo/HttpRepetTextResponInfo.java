/*
 * Holds a comment record, a request record and a name, each reached through getters and setters on
 * this class or its two inner classes. CommentEntity carries author, chat, call, content and
 * timing details of one comment; RequestEntity carries status, people, dates, template and custom
 * fields of one request. Timestamps and most text are kept as raw strings with no parsing, and int
 * ids read 0 when unset. Both inner classes are non-static, so instances need an enclosing object,
 * e.g. resp.new CommentEntity().
 */
package com.dalvafen.http.pojo;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

/**
 * Extends BaseInfo and defines no toString here, so any text form comes from BaseInfo or Object.
 */
public class HttpRepetTextResponInfo extends BaseInfo {

    private CommentEntity comment;
    private RequestEntity request;
    private String name;

    public CommentEntity getComment() {
        return comment;
    }

    public String getName() {
        return name;
    }

    public RequestEntity getRequest() {
        return request;
    }

    public void setComment(CommentEntity comment) {
        this.comment = comment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequest(RequestEntity request) {
        this.request = request;
    }

    /**
     * Mixes int ids (author_id, id) with string ids (call_id, chat_id), so each must be read with
     * its own type.
     */
    public class CommentEntity {
        private int author_id;
        private String author_name;
        private String author_photo;
        private String call_id;
        private String chat_id;
        private String content;
        /**
         * created_at is kept as the text given to the setter; no date parsing or time zone
         * handling happens in this class.
         */
        private String created_at;
        /**
         * html_content sits beside content as a separate field; neither is derived from the other
         * here.
         */
        private String html_content;
        private int id;
        private String type;
        private String voice_url;
        /**
         * Declared with a wildcard element type, so callers read elements only as Object and
         * cannot add anything but null through this reference.
         */
        private List<?> attachments;

        public List<?> getAttachments() {
            return attachments;
        }

        public int getAuthor_id() {
            return author_id;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getAuthor_photo() {
            return author_photo;
        }

        public String getCall_id() {
            return call_id;
        }

        public String getChat_id() {
            return chat_id;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getHtml_content() {
            return html_content;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getVoice_url() {
            return voice_url;
        }

        /**
         * Accepts a list of any element type and keeps the same reference, so later changes to
         * that list show through getAttachments.
         */
        public void setAttachments(List<?> attachments) {
            this.attachments = attachments;
        }

        public void setAuthor_id(int author_id) {
            this.author_id = author_id;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public void setAuthor_photo(String author_photo) {
            this.author_photo = author_photo;
        }

        public void setCall_id(String call_id) {
            this.call_id = call_id;
        }

        public void setChat_id(String chat_id) {
            this.chat_id = chat_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setHtml_content(String html_content) {
            this.html_content = html_content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVoice_url(String voice_url) {
            this.voice_url = voice_url;
        }
    }

    public class RequestEntity {
        /**
         * assignee_id is a String while requester_id, group_id and organization_id are ints, so an
         * unset assignee reads null but an unset int id reads 0.
         */
        private String assignee_id;
        /**
         * assigneed_at keeps this spelling in both the field and its accessors; renaming it
         * changes getAssigneed_at and setAssigneed_at for every caller.
         */
        private String assigneed_at;
        /**
         * The timestamp fields (assigneed_at, closed_at, created_at, due_date, resolved_at,
         * updated_at) are plain strings, so ordering or comparing them needs parsing outside this
         * class.
         */
        private String closed_at;
        private String created_at;
        private String description;
        private String due_date;
        private int group_id;
        private int id;
        private int organization_id;
        private String priority;
        private int requester_id;
        private String resolved_at;
        private String source;
        private String status;
        /**
         * template holds text while template_id holds a number; setting one does not update the
         * other.
         */
        private String template;
        private int template_id;
        private String title;
        /**
         * The request's own type text, separate from CommentEntity.type.
         */
        private String type;
        private String updated_at;
        private String url;
        /**
         * Kept by reference like attachments; the element type is this class's own
         * Custom_fieldsEntity, which differs from HelpRequestInfo's class of the same name.
         */
        private List<Custom_fieldsEntity> custom_fields;

        public String getAssignee_id() {
            return assignee_id;
        }

        public String getAssigneed_at() {
            return assigneed_at;
        }

        public String getClosed_at() {
            return closed_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<Custom_fieldsEntity> getCustom_fields() {
            return custom_fields;
        }

        public String getDescription() {
            return description;
        }

        public String getDue_date() {
            return due_date;
        }

        public int getGroup_id() {
            return group_id;
        }

        public int getId() {
            return id;
        }

        public int getOrganization_id() {
            return organization_id;
        }

        public String getPriority() {
            return priority;
        }

        public int getRequester_id() {
            return requester_id;
        }

        public String getResolved_at() {
            return resolved_at;
        }

        public String getSource() {
            return source;
        }

        public String getStatus() {
            return status;
        }

        public String getTemplate() {
            return template;
        }

        public int getTemplate_id() {
            return template_id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getUrl() {
            return url;
        }

        public void setAssignee_id(String assignee_id) {
            this.assignee_id = assignee_id;
        }

        public void setAssigneed_at(String assigneed_at) {
            this.assigneed_at = assigneed_at;
        }

        public void setClosed_at(String closed_at) {
            this.closed_at = closed_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCustom_fields(List<Custom_fieldsEntity> custom_fields) {
            this.custom_fields = custom_fields;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDue_date(String due_date) {
            this.due_date = due_date;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrganization_id(int organization_id) {
            this.organization_id = organization_id;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public void setRequester_id(int requester_id) {
            this.requester_id = requester_id;
        }

        public void setResolved_at(String resolved_at) {
            this.resolved_at = resolved_at;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public void setTemplate_id(int template_id) {
            this.template_id = template_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Creating a field needs a RequestEntity, e.g. request.new Custom_fieldsEntity(), since
         * this is an inner class of RequestEntity, itself inner to HttpRepetTextResponInfo.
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
