package com.elrivio.entity;

/**
 * Description: 新房详情
 */
public class NewHouseDetailEntity {
}
