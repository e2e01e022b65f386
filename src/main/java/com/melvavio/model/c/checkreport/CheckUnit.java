package com.melvavio.model.c.checkreport;

/**
 * Describes one input unit of a check item: a name, a description, a unit span, a warning value,
 * and two int codes. The first code says whether the unit is a choice or a text box; the second
 * says whether a choice is single or multiple. toString writes every field as "name:value, "
 * inside brackets.
 */
public class CheckUnit
{
	/**
	 * TYPE_ and SELECT_TYPE_ constants both use the values 1 and 2, so a raw value only has
	 * meaning together with the field it came from.
	 */
	public static final int TYPE_CHECK = 1; // 选择框
	public static final int TYPE_TEXT = 2; // 文本输入框

	public static final int SELECT_TYPE_RADIO = 1; // 单选框
	public static final int SELECT_TYPE_CHECKBOX = 2; // 多选框

	private int id; // id

	private String checkItemUnitName; // 检查项目单元名字

	private String desc; // 描述

	private String checkItemUnitSpan; // 检查项目单位值

	private int checkItemUnitType; // 检查项目单位类型 见 TYPE_CHECK / TYPE_TEXT

	/**
	 * The setters accept any int, so this class does not enforce that the field holds
	 * SELECT_TYPE_RADIO or SELECT_TYPE_CHECKBOX.
	 */
	private int checkItemUnitSelectType; // 选择类型 见 SELECT_TYPE_RADIO / SELECT_TYPE_CHECKBOX

	/**
	 * Kept as a String; nothing here parses it or compares it with an entered value.
	 */
	private String warningValue; // 报警值

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getCheckItemUnitName()
	{
		return checkItemUnitName;
	}

	public void setCheckItemUnitName(String checkItemUnitName)
	{
		this.checkItemUnitName = checkItemUnitName;
	}

	public String getDesc()
	{
		return desc;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
	}

	public String getCheckItemUnitSpan()
	{
		return checkItemUnitSpan;
	}

	public void setCheckItemUnitSpan(String checkItemUnitSpan)
	{
		this.checkItemUnitSpan = checkItemUnitSpan;
	}

	public int getCheckItemUnitType()
	{
		return checkItemUnitType;
	}

	public void setCheckItemUnitType(int checkItemUnitType)
	{
		this.checkItemUnitType = checkItemUnitType;
	}

	public int getCheckItemUnitSelectType()
	{
		return checkItemUnitSelectType;
	}

	public void setCheckItemUnitSelectType(int checkItemUnitSelectType)
	{
		this.checkItemUnitSelectType = checkItemUnitSelectType;
	}

	public String getWarningValue()
	{
		return warningValue;
	}

	public void setWarningValue(String warningValue)
	{
		this.warningValue = warningValue;
	}

	@Override
	public String toString()
	{
		// Null strings print as "null", and the two type codes print as raw numbers.
		StringBuilder sb = new StringBuilder();
		sb.append("id:");
		sb.append(id);
		sb.append(", ");
		sb.append("checkItemUnitName:");
		sb.append(checkItemUnitName);
		sb.append(", ");
		sb.append("desc:");
		sb.append(desc);
		sb.append(", ");
		sb.append("checkItemUnitSpan:");
		sb.append(checkItemUnitSpan);
		sb.append(", ");
		sb.append("checkItemUnitType:");
		sb.append(checkItemUnitType);
		sb.append(", ");
		sb.append("checkItemUnitSelectType:");
		sb.append(checkItemUnitSelectType);
		sb.append(", ");
		sb.append("warningValue:");
		sb.append(warningValue);
		sb.append(", ");
		sb.append("");
		return "[" + sb.toString() + "]";
	}
}
