package com.melvavio.model.c.checkreport;

/**
 * Holds one checked item of a report, linked to its report through checkReportId, with the
 * measured value, an explanation, a repair suggestion and the part checked. All fields are set and
 * read through plain getters and setters. toString writes every field as "name:value, " inside
 * brackets.
 */
public class CheckItem
{
	/**
	 * The row id is a long while checkReportId is an int, so the two ranges differ and values must
	 * not be mixed between them.
	 */
	private long id; // ID

	private int checkItemId; // 检查项目ID

	private String checkItemName; // 检查项目名称

	/**
	 * Kept as text; nothing here parses or checks it against a limit.
	 */
	private String checkItemUnitValue; // 检查单位数值

	private String checkItemExplain; // 检查项目说明

	private String checkItemSuggest; // 检查项目维修建议

	private int checkReportId; // 所属体检表ID

	private String checkItemPart; // 检查项目所在部位

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public int getCheckItemId()
	{
		return checkItemId;
	}

	public void setCheckItemId(int checkItemId)
	{
		this.checkItemId = checkItemId;
	}

	public String getCheckItemName()
	{
		return checkItemName;
	}

	public void setCheckItemName(String checkItemName)
	{
		this.checkItemName = checkItemName;
	}

	public String getCheckItemUnitValue()
	{
		return checkItemUnitValue;
	}

	public void setCheckItemUnitValue(String checkItemUnitValue)
	{
		this.checkItemUnitValue = checkItemUnitValue;
	}

	public String getCheckItemExplain()
	{
		return checkItemExplain;
	}

	public void setCheckItemExplain(String checkItemExplain)
	{
		this.checkItemExplain = checkItemExplain;
	}

	public String getCheckItemSuggest()
	{
		return checkItemSuggest;
	}

	public void setCheckItemSuggest(String checkItemSuggest)
	{
		this.checkItemSuggest = checkItemSuggest;
	}

	public int getCheckReportId()
	{
		return checkReportId;
	}

	public void setCheckReportId(int checkReportId)
	{
		this.checkReportId = checkReportId;
	}

	public String getCheckItemPart()
	{
		return checkItemPart;
	}

	public void setCheckItemPart(String checkItemPart)
	{
		this.checkItemPart = checkItemPart;
	}

	@Override
	public String toString()
	{
		// Fields follow declaration order, and null strings print as "null".
		StringBuilder sb = new StringBuilder();
		sb.append("id:");
		sb.append(id);
		sb.append(", ");
		sb.append("checkItemId:");
		sb.append(checkItemId);
		sb.append(", ");
		sb.append("checkItemName:");
		sb.append(checkItemName);
		sb.append(", ");
		sb.append("checkItemUnitValue:");
		sb.append(checkItemUnitValue);
		sb.append(", ");
		sb.append("checkItemExplain:");
		sb.append(checkItemExplain);
		sb.append(", ");
		sb.append("checkItemSuggest:");
		sb.append(checkItemSuggest);
		sb.append(", ");
		sb.append("checkReportId:");
		sb.append(checkReportId);
		sb.append(", ");
		sb.append("checkItemPart:");
		sb.append(checkItemPart);
		sb.append(", ");
		sb.append("");
		return "[" + sb.toString() + "]";
	}
}
