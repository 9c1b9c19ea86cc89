package com.elrivio.realm;

/**
 * A row of the company's own stock lists (InnerHouseResData). The rows carry the same fields as
 * the stock details, so this is InnerHouseDetailRealm under the name those lists use.
 */
public class InnerHouseEntity extends InnerHouseDetailRealm {
}
