/*
 * Carries a single boolean flag, set when constructed and changeable afterwards through setIssue.
 */
package com.sylaza.oilbuy.bean;

public class IssueEvent {
    private boolean isIssue;
    public IssueEvent(boolean isIssue) {
        this.isIssue = isIssue;
    }

    public boolean isIssue() {
        return isIssue;
    }

    public void setIssue(boolean issue) {
        isIssue = issue;
    }
}
