/*
 * Holds one poster entry: the image file address, the link it leads to and its alt text. Each is a
 * String stored and returned unchanged.
 */
package com.elrivio.entity;

public class PosterEntity{
	private String fileurl;
	private String linkurl;
	private String alt;
	public String getFileurl() {
		return fileurl;
	}
	public void setFileurl(String fileurl) {
		this.fileurl = fileurl;
	}
	public String getLinkurl() {
		return linkurl;
	}
	public void setLinkurl(String linkurl) {
		this.linkurl = linkurl;
	}
	public String getAlt() {
		return alt;
	}
	public void setAlt(String alt) {
		this.alt = alt;
	}
}
