// Stand-in for the country picker's ListItem (picker): a row of the sectioned list, filed under a letter.
package picker;

public interface ListItem {
    String getLetter();
}
