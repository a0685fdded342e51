/*
 * Holds one entry's serial number, id, heading, description and image path, filled either field by
 * field from a database row or from a JSON object.
 */
package mitaVel.recipes.mitaVel;

import java.io.Serializable;

import org.json.JSONObject;

public final class InfoRecord implements Serializable{
	
	private int srNo;
	private String id;
	private String heading;
	private String description;
	private String imagePath;
	public InfoRecord() {}
	/**
	 * Each of the keys id, heading, description and imagepath is read in its own try, so a missing
	 * key becomes an empty string without affecting the other fields; srNo stays 0 here.
	 */
	public InfoRecord(final JSONObject pJsonObject) {
		try {
			this.id = pJsonObject.getString("id");
		} catch (Exception e) {
			this.id = "";
		}
		try {
			this.heading = pJsonObject.getString("heading");
		} catch (Exception e) {
			this.heading = "";
		}
		try {
			this.description = pJsonObject.getString("description");
		} catch (Exception e) {
			this.description = "";
		}
		try {
			this.imagePath = pJsonObject.getString("imagepath");
		} catch (Exception e) {
			this.imagePath = "";
		}
	}
	public String getId() {
		return id;
	}
	public void setSrNo(int srNo) {
		this.srNo = srNo;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getHeading() {
		return heading;
	}
	public void setHeading(String heading) {
		this.heading = heading;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	
}
