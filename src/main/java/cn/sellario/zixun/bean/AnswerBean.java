/*
 * Carries one answer record of three strings, set together through the constructor and changeable
 * afterward through setters.
 */
package cn.sellario.zixun.bean;

public class AnswerBean {
    private String QuestionnaireId;
    private String Answers;
    private String Remark;

    /**
     * This is the only constructor, so every instance is built with all three values. Arguments go
     * in the order questionnaire id, answers, remark, and swapping two of them still compiles.
     */
    public AnswerBean(String questionnaireId, String answers, String remark) {
        QuestionnaireId = questionnaireId;
        Answers = answers;
        Remark = remark;
    }

    public String getQuestionnaireId() {
        return QuestionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        QuestionnaireId = questionnaireId;
    }

    public String getAnswers() {
        return Answers;
    }

    public void setAnswers(String answers) {
        Answers = answers;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
