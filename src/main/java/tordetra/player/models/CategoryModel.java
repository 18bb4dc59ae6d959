/*
 * Holds a category's id, name and channel type as given to the constructor; the getters expose the
 * id and name but not the type.
 */
package tordetra.player.models;

import category.ChannelType;

public class CategoryModel {
    private String category_id;
    private String category_name;
    private ChannelType type;

    public CategoryModel(String id, String name, ChannelType type) {
        this.category_id = id;
        this.category_name = name;
        this.type = type;
    }

    public String getId() { return category_id; }
    public String getName() { return category_name; }
}
