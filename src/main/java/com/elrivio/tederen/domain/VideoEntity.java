package com.elrivio.tederen.domain;

/**
 * Plain data holder with public fields that are written directly and never validated.
 */
public class VideoEntity {
	/**
	 * 要播放的视频ID
	 */
	public int ID;
	/**
	 * 视频长度
	 */
	public int duration;
	/**
	 * 视频文件大小
	 */
	public int size;
	/**
	 * 视频文件路径
	 */
	public String filePath;
	/**
	 * 视频文件的标题
	 */
	public String title;
}
