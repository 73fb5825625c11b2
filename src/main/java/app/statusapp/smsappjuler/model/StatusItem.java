/*
 * Holds a status's text and its credit, fixed at construction and read within the package.
 */
package app.statusapp.smsappjuler.model;

public class StatusItem {

    final String content;
    final String credit;

    public StatusItem(String content, String credit) {
        this.content = content;
        this.credit = credit;
    }
}
