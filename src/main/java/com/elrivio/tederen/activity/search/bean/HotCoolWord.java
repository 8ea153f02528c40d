package com.elrivio.tederen.activity.search.bean;

import java.io.Serializable;

/**
 * One element of the thesaurus/get-thesaurus array: a hot or suggested search word.
 */
public class HotCoolWord implements Serializable {

    private String ThesaurusName;

    public String getThesaurusName() {
        return ThesaurusName;
    }

    public void setThesaurusName(String ThesaurusName) {
        this.ThesaurusName = ThesaurusName;
    }
}
