/*
 * Plain bean for a catalogue category: id, name and link are held as strings and moved only
 * through getters and setters, which neither check nor copy what they store, and each field starts
 * null.
 */
package cn.com.broadlink.unify.libs.data_logic.product.service.data;

/** A product category of the catalogue. */
public class CategoryInfo {
    private String categoryid;
    private String name;
    private String link;

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
