/*
 * A LitePal-stored countdown entry linking a text and a target date to a kind by typeId. Content
 * and target date can be read back, and MatterComparator orders entries by the target date.
 * createDate and typeId are written only.
 */
package com.draviren.diary.lten.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.Date;

/**
 * A countdown day: what, when, and the TypeBean it belongs to.
 */
public class Matter extends LitePalSupport implements Serializable {

    private long id;
    private String matterContent;
    private Date targetDate;
    private Date createDate;
    /**
     * typeId is a plain long and not a LitePal association, so deleting the kind row leaves this
     * value unchanged.
     */
    private long typeId;

    public String getMatterContent() {
        return matterContent;
    }

    public void setMatterContent(String matterContent) {
        this.matterContent = matterContent;
    }

    public Date getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(Date targetDate) {
        this.targetDate = targetDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
