/*
 * Describes one questionnaire item: its id, name, item text, type, an int sort value and the list
 * of choices offered for it. Fields are read and written only through plain getters and setters
 * with no checks.
 */
package cn.sellario.zixun.bean;

import java.util.List;

public class QuestionBean {

    private String QuestionnaireId;
    /**
     * Sort is a primitive int, so an instance that never had setSort called reports 0, not null
     * like the String fields.
     */
    private int Sort;
    private String QuestionnaireName;
    private String QuestionnaireItem;
    private String QuestionnaireType;
    /**
     * Holds the QuestionChooseBean choices; it stays null until setLst runs and is handed back
     * without copying.
     */
    private List<QuestionChooseBean> lst;

    public String getQuestionnaireId() {
        return QuestionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        QuestionnaireId = questionnaireId;
    }

    public String getQuestionnaireItem() {
        return QuestionnaireItem;
    }

    public void setQuestionnaireItem(String questionnaireItem) {
        QuestionnaireItem = questionnaireItem;
    }

    public String getQuestionnaireName() {
        return QuestionnaireName;
    }

    public void setQuestionnaireName(String questionnaireName) {
        QuestionnaireName = questionnaireName;
    }

    public String getQuestionnaireType() {
        return QuestionnaireType;
    }

    public void setQuestionnaireType(String questionnaireType) {
        QuestionnaireType = questionnaireType;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public List<QuestionChooseBean> getLst() {
        return lst;
    }

    public void setLst(List<QuestionChooseBean> lst) {
        this.lst = lst;
    }
}
