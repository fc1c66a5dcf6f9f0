/*
 * Body for changing scene attributes: sceneList holds one entry per scene, and each entry is a
 * sceneId plus name-value pairs, with every value given as a string. Every list starts empty, so
 * callers can fill the lists through the getters without calling the setters.
 */
package cn.com.broadlink.unify.libs.data_logic.scene.service.data;

import java.util.ArrayList;
import java.util.List;

public class ParamSceneAttributeUpdate {
    /**
     * Each scene gets its own entry. Changing attributes on two scenes takes two entries in this
     * list.
     */
    private List<DataSceneAttributeInfo> sceneList = new ArrayList<>();

    public List<DataSceneAttributeInfo> getSceneList() {
        return sceneList;
    }

    public void setSceneList(List<DataSceneAttributeInfo> sceneList) {
        this.sceneList = sceneList;
    }

    public static class DataSceneAttributeInfo {
        private String sceneId;
        /**
         * All changes for one scene go here. For example, changing two attributes of one scene
         * takes one entry holding two Attribute items, not two entries.
         */
        private List<Attribute> attributes = new ArrayList<>();

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public List<Attribute> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<Attribute> attributes) {
            this.attributes = attributes;
        }

        /**
         * One change: attributeName picks the attribute, and attributeValue holds its new value as
         * text; both stay null until set.
         */
        public static class Attribute {
            private String attributeName;
            private String attributeValue;

            public String getAttributeName() {
                return attributeName;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public String getAttributeValue() {
                return attributeValue;
            }

            public void setAttributeValue(String attributeValue) {
                this.attributeValue = attributeValue;
            }
        }
    }
}
