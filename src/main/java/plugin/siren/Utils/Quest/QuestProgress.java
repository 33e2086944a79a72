/*
 * Progress for one chain; it holds only the index of the chosen dialog option.
 */
package plugin.siren.Utils.Quest;

public class QuestProgress {

    private int choiceIndex = -1;

    // -1 antes de qualquer escolha
    public int getChoiceIndex() { return choiceIndex; }

    public void setChoiceIndex(int choiceIndex) { this.choiceIndex = choiceIndex; }
}
