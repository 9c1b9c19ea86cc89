/*
 * Carries one key QR record: the house and key it belongs to, the kind of QR code, and whether the
 * key is lent and to which user id. It is Serializable with a fixed id, and the int constants at
 * the end name values used by qr_type and status.
 */
package com.elrivio.entity;

import java.io.Serializable;

public class KeyCodeEntity implements Serializable {
	/**
	 * A fixed id keeps previously serialized instances readable after unrelated edits; changing it
	 * makes deserializing older data fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -8874888871979800601L;
	private int id;
	/**
	 * qr_type 0钥匙二维码 1借钥匙二维码 2还钥匙二维码
	 */
	private int qr_type;
    private String com;
	private String fang_num;
	private String fang_type_des;
    private String house_no;
	/**
	 * fang_type 业务类型，取值见 FangTypeEntity
	 */
	private int fang_type;
	private String key_id;
	private String key_num;
	/**
	 * 钥匙状态，1已借出，0已归还
	 */
	private int status;
	private int lend_uid;
    private String shop;


	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getQr_type() {
		return qr_type;
	}
	public void setQr_type(int qr_type) {
		this.qr_type = qr_type;
	}
	public String getCom() {
		return com;
	}
	public void setCom(String com) {
		this.com = com;
	}
	public String getFang_num() {
		return fang_num;
	}
	public void setFang_num(String fang_num) {
		this.fang_num = fang_num;
	}
	public String getFang_type_des() {
		return fang_type_des;
	}
	public void setFang_type_des(String fang_type_des) {
		this.fang_type_des = fang_type_des;
	}
	public String getHouse_no() {
		return house_no;
	}
	public void setHouse_no(String house_no) {
		this.house_no = house_no;
	}
	public int getFang_type() {
		return fang_type;
	}
	public void setFang_type(int fang_type) {
		this.fang_type = fang_type;
	}
	public String getKey_id() {
		return key_id;
	}
	public void setKey_id(String key_id) {
		this.key_id = key_id;
	}
	public String getKey_num() {
		return key_num;
	}
	public void setKey_num(String key_num) {
		this.key_num = key_num;
	}
	public int getLend_uid() {
		return lend_uid;
	}
	public void setLend_uid(int lend_uid) {
		this.lend_uid = lend_uid;
	}
	public String getShop() {
		return shop;
	}
	public void setShop(String shop) {
		this.shop = shop;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	/**
	 * The values 0, 1 and 2 line up with the three qr_type meanings listed in that field's
	 * comment, in the same order.
	 */
	public static final int QR_TYPE_LEND = 0;
	public static final int QR_TYPE_LOAN = 1;
	public static final int QR_TYPE_RETURN = 2;
	public static final int USER_ALL_KEYS = 0;
	public static final int USER_SOME_KEYS = 1;
	/**
	 * LENT equals status value 1 (lent) and BORROW equals status value 0 (returned), as given in
	 * the status field comment.
	 */
	public static final int BORROW = 0;
	public static final int LENT = 1;
}
