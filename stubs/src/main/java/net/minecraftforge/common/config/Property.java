// Stand-in for Forge's config Property: one typed value with its comment.
package net.minecraftforge.common.config;

public class Property {
	public String comment;
	final char type;
	private String value;

	Property(char type, String value) {
		this.type = type;
		this.value = value;
	}

	public String getString() {
		return value;
	}

	public int getInt(int defaultValue) {
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public boolean getBoolean(boolean defaultValue) {
		String v = value.trim();
		return v.equalsIgnoreCase("true") || (!v.equalsIgnoreCase("false") && defaultValue);
	}

	public void set(String newValue) {
		value = newValue;
	}

	public void set(int newValue) {
		set(Integer.toString(newValue));
	}

	public void set(boolean newValue) {
		set(Boolean.toString(newValue));
	}
}
