/*
 * Pairs one AppVerInfo, held as entity, with the members inherited from BaseEntityAnalysis; entity
 * is null until set.
 */
package com.ixrara.school.bean;

import java.io.Serializable;

public class AppVerInfoAnalysis extends BaseEntityAnalysis implements  Serializable{


    private AppVerInfo entity;

    public AppVerInfo getEntity() {
        return entity;
    }

    public void setEntity(AppVerInfo entity) {
        this.entity = entity;
    }
}
