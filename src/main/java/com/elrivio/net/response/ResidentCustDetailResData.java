/*
 * Holds a ResidentCustServiceEntity, an int count and a NewHouseEntity rows list; setService
 * accepts any object and converts only a fastjson JSONObject into the entity type.
 */
package com.elrivio.net.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrivio.entity.NewHouseEntity;
import com.elrivio.entity.ResidentCustServiceEntity;

import java.util.List;

public class ResidentCustDetailResData {
    private ResidentCustServiceEntity service;
    private int count;
    private List<NewHouseEntity> rows;

    public ResidentCustServiceEntity getService() {
        return service;
    }

    /**
     * Re-serialises the JSONObject to a string and parses it into ResidentCustServiceEntity; any
     * other input, including null or an already-typed entity, leaves service null.
     */
    public void setService(Object obj) {
        if (obj instanceof JSONObject) {
            this.service = JSON.parseObject(((JSONObject) obj).toJSONString(), ResidentCustServiceEntity.class);
        } else {
            this.service = null;
        }
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<NewHouseEntity> getRows() {
        return rows;
    }

    public void setRows(List<NewHouseEntity> rows) {
        this.rows = rows;
    }
}
