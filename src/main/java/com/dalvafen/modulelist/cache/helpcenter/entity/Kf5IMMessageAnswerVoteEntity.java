/*
 * Stores one vote record linking kf5UserId to an answerId and questionId, with the question text
 * and an int voteType. Identity is the pair of kf5UserId and answerId: equals and hashCode ignore
 * _id, questionId, questionMessage and voteType. In a hash set, a second record for the same user
 * and answer is therefore treated as a duplicate even when its voteType differs.
 */
package com.dalvafen.modulelist.cache.helpcenter.entity;

import java.util.Objects;

public class Kf5IMMessageAnswerVoteEntity {
    private Long _id;
    private long kf5UserId;
    private long answerId;
    private long questionId;
    private String questionMessage;
    private int voteType;

    /**
     * Sets all six fields in parameter order. _id is boxed and can be passed as null, while the
     * other numeric fields are primitives.
     */
    public Kf5IMMessageAnswerVoteEntity(Long _id, long kf5UserId, long answerId,
                                        long questionId, String questionMessage, int voteType) {
        this._id = _id;
        this.kf5UserId = kf5UserId;
        this.answerId = answerId;
        this.questionId = questionId;
        this.questionMessage = questionMessage;
        this.voteType = voteType;
    }

    /**
     * Leaves the long fields and voteType at 0, and _id and questionMessage null, until setters
     * run.
     */
    public Kf5IMMessageAnswerVoteEntity() {
    }

    /**
     * Only the two primitive keys are compared. For example, user 5 on answer 9 equals any other
     * record for user 5 and answer 9.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        Kf5IMMessageAnswerVoteEntity that = (Kf5IMMessageAnswerVoteEntity) o;

        return kf5UserId == that.kf5UserId && answerId == that.answerId;


    }

    @Override
    public int hashCode() {
        return Objects.hash(kf5UserId, answerId);
    }

    /**
     * Writes kf5UserId under the key userId in quotes, questionMessage without quotes and voteType
     * in quotes.
     */
    @Override
    public String toString() {

        return "{" + "\"_id\":" + _id + "," +
                "\"userId\":" + "\"" + kf5UserId + "\"" + "," +
                "\"answerId\":" + answerId + "," +
                "\"questionId\":" + questionId + "," +
                "\"questionMessage\":" + questionMessage + "," +
                "\"voteType\":" + "\"" + voteType + "\"" + "}";

    }

    public long getAnswerId() {
        return this.answerId;
    }

    public long getKf5UserId() {
        return this.kf5UserId;
    }

    public long getQuestionId() {
        return this.questionId;
    }

    public String getQuestionMessage() {
        return this.questionMessage;
    }

    public int getVoteType() {
        return this.voteType;
    }

    public Long get_id() {
        return this._id;
    }

    public void setAnswerId(long answerId) {
        this.answerId = answerId;
    }

    public void setKf5UserId(long kf5UserId) {
        this.kf5UserId = kf5UserId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionMessage(String questionMessage) {
        this.questionMessage = questionMessage;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

}
