/*
 * Plain holder for a product's descriptive text fields and one int sort value, with a getter and
 * setter for each; no parsing or validation happens here, so every String stays null and sort
 * stays 0 until set.
 */
package com.telnotix.base.model;

/**
 * Fields are independent of one another; no setter touches any other field, so they can be filled
 * in any order.
 */
public class ProductDetail {
	/** 分类名称 */
	private String category;
	/** 商品标题 */
	private String title;
	/** 副标题 */
	private String subtitle;
	/** 描述内容 */
	private String description;
	/** 备注说明 */
	private String remark;

	/** 品牌名称 */
	private String brand;
	/** 型号名称 */
	private String model;
	/** 颜色名称 */
	private String color;
	/** 尺寸名称 */
	private String size;
	/** 商品编号 */
	private String code;
	/** 材质 */
	private String material;
	/** 产地 */
	private String origin;
	/** 重量 */
	private String weight;
	/** 样式 */
	private String style;
	/** 季节 */
	private String season;
	/** 等级 */
	private String grade;
	/** 排序 */
	private int sort;

	/**
	 * sort is the only numeric field; as an int it cannot be null and defaults to 0, so an unset
	 * product and one set to 0 look the same.
	 */
	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Stores the given code as is; null or empty strings are accepted, since no setter in this
	 * class checks its input.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getSeason() {
		return season;
	}

	public void setSeason(String season) {
		this.season = season;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
