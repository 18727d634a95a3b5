package tool;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON解析
 */
public class JsonTool
{
	/**
	 * 解析对象
	 *
	 * @param _Json Json字符串
	 * @param _T    Class.class
	 */
	public static final <T> T parseObject(String _Json, Class<T> _T)
	{
		return JSON.parseObject(_Json, _T);
	}

	/**
	 * 解析集合
	 *
	 * @param _Json Json字符串
	 * @param _T    Class.class
	 */
	public static final <T> List<T> parseArray(String _Json, Class<T> _T)
	{
		// Parses a JSON array into a list whose elements have the given type.
		return JSON.parseArray(_Json, _T);
	}
}
