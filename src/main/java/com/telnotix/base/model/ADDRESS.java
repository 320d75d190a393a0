/*
 * Holds one consignee address parsed from server JSON and writes it back with the same keys.
 * fromJson fills every field except selected, and toJson writes each key that fromJson reads, so a
 * parsed address survives a toJson and fromJson round trip. The nested location is the exception:
 * whether it survives depends on LOCATION's own pair of methods.
 */
package com.telnotix.base.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A consignee address. The id is 0 for an address that is not saved yet; default_address and local are 1/0 flags.
 * "selected" is screen state only and is neither read nor written as JSON.
 */
public class ADDRESS implements Serializable {

	private int id;
	private String consignee;
	private String mobile;
	private String tel;
	private String address;
	private String addressInfo;
	private String addressName;
	private String country;
	private String countryName;
	private String province;
	private String provinceName;
	private String city;
	private String cityName;
	private String district;
	private String districtName;
	/**
	 * defaultAddress and local have getters but no setters, so their values come only from
	 * fromJson; an ADDRESS built with new keeps 0 for both.
	 */
	private int defaultAddress;
	private int local;
	private LOCATION location;
	private String setDefault;
	/**
	 * A parsed address starts unselected, because fromJson never sets this flag; it changes only
	 * through setSelected.
	 */
	private boolean selected;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress_info() {
		return addressInfo;
	}

	public void setAddress_info(String addressInfo) {
		this.addressInfo = addressInfo;
	}

	public String getAddress_name() {
		return addressName;
	}

	public void setAddress_name(String addressName) {
		this.addressName = addressName;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCountry_name() {
		return countryName;
	}

	public void setCountry_name(String countryName) {
		this.countryName = countryName;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getProvince_name() {
		return provinceName;
	}

	public void setProvince_name(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCity_name() {
		return cityName;
	}

	public void setCity_name(String cityName) {
		this.cityName = cityName;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getDistrict_name() {
		return districtName;
	}

	public void setDistrict_name(String districtName) {
		this.districtName = districtName;
	}

	public int getDefault_address() {
		return defaultAddress;
	}

	public int getLocal() {
		return local;
	}

	public LOCATION getLocation() {
		return location;
	}

	public void setLocation(LOCATION location) {
		this.location = location;
	}

	public String getSet_default() {
		return setDefault;
	}

	public void setSet_default(String setDefault) {
		this.setDefault = setDefault;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Returns null for a null object; missing keys give empty strings, 0, false or empty lists.
	 */
	public static ADDRESS fromJson(JSONObject json) throws JSONException {
		if (json == null) {
			return null;
		}
		ADDRESS item = new ADDRESS();
		// optInt gives 0 when "id" is missing, which is the value used for an unsaved address, so
		// a server object without an id parses as an unsaved address.
		item.id = json.optInt("id");
		item.consignee = json.optString("consignee");
		item.mobile = json.optString("mobile");
		item.tel = json.optString("tel");
		item.address = json.optString("address");
		item.addressInfo = json.optString("address_info");
		item.addressName = json.optString("address_name");
		item.country = json.optString("country");
		item.countryName = json.optString("country_name");
		item.province = json.optString("province");
		item.provinceName = json.optString("province_name");
		item.city = json.optString("city");
		item.cityName = json.optString("city_name");
		item.district = json.optString("district");
		item.districtName = json.optString("district_name");
		item.defaultAddress = json.optInt("default_address");
		item.local = json.optInt("local");
		// optJSONObject returns null when "location" is missing or is not an object, so
		// LOCATION.fromJson receives null in that case; what it returns decides whether toJson
		// later writes a location.
		item.location = LOCATION.fromJson(json.optJSONObject("location"));
		item.setDefault = json.optString("set_default");
		return item;
	}

	public JSONObject toJson() throws JSONException {
		// Strings left null, as in an ADDRESS built with new and only partly filled through
		// setters, are dropped, because JSONObject.put removes the key for a null value; after
		// fromJson they are empty strings and are written.
		JSONObject json = new JSONObject();
		json.put("id", id);
		json.put("consignee", consignee);
		json.put("mobile", mobile);
		json.put("tel", tel);
		json.put("address", address);
		json.put("address_info", addressInfo);
		json.put("address_name", addressName);
		json.put("country", country);
		json.put("country_name", countryName);
		json.put("province", province);
		json.put("province_name", provinceName);
		json.put("city", city);
		json.put("city_name", cityName);
		json.put("district", district);
		json.put("district_name", districtName);
		json.put("default_address", defaultAddress);
		json.put("local", local);
		// Calling location.toJson() on null would throw a NullPointerException, so the key is left
		// out instead.
		if (location != null) {
			json.put("location", location.toJson());
		}
		json.put("set_default", setDefault);
		return json;
	}

}
