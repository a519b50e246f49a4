/*
 * Takes H.264 frames, rewrites their start codes as 4-byte lengths, and appends them to a
 * temporary file while recording each frame's size. WriteMP4 then builds an MP4Chunk from those
 * sizes and writes the header, the temp-file bytes and moov into the output file. Calls must go
 * initMP4Writer, then writeQueue once per frame, then WriteMP4. SPS and PPS are captured by
 * getOneFrame as frames pass through and are later fed into the avcC box.
 */
package com.mp4.maker;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * MP4文件写入线程
 */
public class MP4Thread {
	public int width = 352;
	public int height = 288;
	public int FPS = 5;
	/**
	 * One entry per writeQueue call: the bytes appended to the temp file. These become the stsz
	 * sizes and, summed, the stco offsets.
	 */
	public List<Integer> FrameSizelist = new ArrayList<Integer>();
	byte[] SPS;
	byte[] PPS;
	byte[] DesInfo;
	public MP4Chunk _mp4Chunk;
	FileOutputStream tempFileOutputStream;
	String tempFilePath;
	/**
	 * Static, so it is shared by every instance and read by MP4Chunk.
	 */
	public static boolean isH264 = true;

	public boolean SetMP4WHF(int width, int height, int frequency) {
		this.width = width;
		this.height = height;
		this.FPS = frequency;
		return true;
	}

	public boolean WriteMP4(String filePath) {
		try {
			// Closed first so all frame bytes are on disk before they are copied.
			tempFileOutputStream.close();
			File tempFile = new File(tempFilePath);
			if (!tempFile.exists()) {
				return false;
			}
			DataOutputStream dos = new DataOutputStream(new FileOutputStream(
					filePath));
			FileInputStream in = new FileInputStream(tempFile);
			int readLen = 0;
			// 8 bytes per frame for the stsz and stco entries, plus 10240 for the remaining boxes;
			// 100 frames give 11040 bytes.
			_mp4Chunk = new MP4Chunk(FrameSizelist.size(),
					FrameSizelist.size() * 8 + 10240);
			_mp4Chunk.initWriter(FPS, width, height);
			if (isH264)
				_mp4Chunk.setSPSandPPS(SPS, PPS);
			else
				_mp4Chunk.setDesInfo(DesInfo);
			// The header length before any frame is counted; it is also the file offset of the
			// first frame.
			int frameHeadSize = getMP4FileSize();

			for (int i = 0; i < FrameSizelist.size(); i++) {
				_mp4Chunk.writeChunk(0, FrameSizelist.get(i));
			}
			_mp4Chunk.endWrite(frameHeadSize);
			// Output layout: the header (ending with the mdat header), then the raw frame bytes,
			// then moov from frameHeadSize to the end of the buffer.
			dos.write(getMP4File(), 0, frameHeadSize);
			dos.flush();
			byte[] buf = new byte[1024 * 1024];
			while ((readLen = in.read(buf)) != -1) {
				dos.write(buf, 0, readLen);
				dos.flush();
			}
			in.close();
			tempFile.delete();
			dos.write(getMP4File(), frameHeadSize, getMP4FileSize()
					- frameHeadSize);
			dos.flush();
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public byte[] getMP4File() {
		return _mp4Chunk.getChunkBuf();
	}

	public int getMP4FileSize() {
		return _mp4Chunk.getChunkSize();
	}

	public int getMP4FrameSize() {
		return FrameSizelist.size();
	}

	/*
	 * 获取完整的一个视频帧,去掉0001 标志，加上数据长度
	 */
	public byte[] getOneFrame(byte[] buf, int firstNaluPos, int len) {
		// Assumes a 4-byte prefix at i with the NAL header at i+4. This holds because getFirstNalu
		// and getNalLen both count the byte before a 3-byte start code as part of the prefix. Each
		// known NAL's prefix is replaced in place by its big-endian length, so a 00 00 00 01
		// prefix before a 10-byte NAL becomes 00 00 00 0A.
		int i = firstNaluPos, nalLen = 0;
		for (i = firstNaluPos; (i + 4) < len;)// 循环帧中所有的NALU
		{
			byte nalHeader = buf[i + 4];
			if ((nalHeader & 0x1f) == 0x06)// SEI
			{
				nalLen = OWSPUtil.getNalLen(buf, i + 4);
				byte[] tlen = OWSPUtil.toBigEndianBytes(nalLen);
				for (int k = 0; k < 4; k++) {
					buf[i + k] = tlen[k];
				}
				i += (nalLen + 4);
			} else if ((nalHeader & 0x1f) == 0x07)// SPS
			{
				nalLen = OWSPUtil.getNalLen(buf, i + 4);
				SPS = new byte[nalLen];
				System.arraycopy(buf, i + 4, SPS, 0, nalLen);
				byte[] tlen = OWSPUtil.toBigEndianBytes(nalLen);
				for (int k = 0; k < 4; k++) {
					buf[i + k] = tlen[k];
				}
				i += (nalLen + 4);
			} else if ((nalHeader & 0x1f) == 0x08)// PPS
			{
				nalLen = OWSPUtil.getNalLen(buf, i + 4);
				PPS = new byte[nalLen];
				System.arraycopy(buf, i + 4, PPS, 0, nalLen);
				byte[] tlen = OWSPUtil.toBigEndianBytes(nalLen);
				for (int k = 0; k < 4; k++) {
					buf[i + k] = tlen[k];
				}
				i += (nalLen + 4);
			} else if ((nalHeader & 0x1f) == 0x05)// IFRAME
			{
				nalLen = OWSPUtil.getNalLen(buf, i + 4);
				byte[] tlen = OWSPUtil.toBigEndianBytes(nalLen);
				for (int k = 0; k < 4; k++) {
					buf[i + k] = tlen[k];
				}
				i += (nalLen + 4);
			} else if ((nalHeader & 0x1f) == 0x01)// SPFRAME
			{
				nalLen = OWSPUtil.getNalLen(buf, i + 4);
				byte[] tlen = OWSPUtil.toBigEndianBytes(nalLen);
				for (int k = 0; k < 4; k++) {
					buf[i + k] = tlen[k];
				}
				i += (nalLen + 4);
			} else// UNKOWN
			{
				// Any other NAL type ends the scan and leaves the rest of the frame unconverted.
				break;
			}
		}
		/*去掉帧首前的数据*/
		if (firstNaluPos > 0) {
			byte[] newFrameBuf = new byte[len - firstNaluPos];
			System.arraycopy(buf, firstNaluPos, newFrameBuf, 0,
					newFrameBuf.length);
			buf = newFrameBuf;
		}
		return buf;
	}

	/*
	 * 转换P帧数据帧尾写入帧长度
	 */
	public byte[] getPFrame(byte[] buf, int len) {
		// nalStart begins at 0 and trails one start code behind i.
		int i = 0, nalStart = 0;
		int firstNaluPos = OWSPUtil.getFirstNalu(buf);
		i = firstNaluPos;
		for (; (i + 4) <= len;)// 循环帧中所有的NALU
		{
			// Only 4-byte start codes count as boundaries here. Each time one is found, the
			// previous start code (at nalStart) is overwritten with the length of the NAL that follows
			// it.
			if ((buf[i] == 0x00) && (buf[i + 1] == 0x00)
					&& (buf[i + 2] == 0x00) && (buf[i + 3] == 0x01)) {
				if (i > 0) {
					byte[] tlen = OWSPUtil.toBigEndianBytes(i - nalStart - 4);
					for (int k = 0; k < 4; k++) {
						buf[nalStart + k] = tlen[k];
					}
					nalStart = i;
				}
				i += 4;
			} else {
				i++;
			}
		}
		// The last NAL runs to len, so its length is len - nalStart - 4.
		byte[] tlen = OWSPUtil.toBigEndianBytes(len - nalStart - 4);
		for (int k = 0; k < 4; k++) {
			buf[nalStart + k] = tlen[k];
		}

		if (firstNaluPos > 0) {
			byte[] newFrameBuf = new byte[len - firstNaluPos];//去掉前面sps头信息
			System.arraycopy(buf, firstNaluPos, newFrameBuf, 0,
					newFrameBuf.length);
			buf = newFrameBuf;
		}
		return buf;
	}

	/**
	 * Deletes any old temp file before opening it for appending, so a fresh run starts from an
	 * empty file.
	 */
	public boolean initMP4Writer(int width, int height, int frequency,
			String TempFilePath) {
		this.width = width;
		this.height = height;
		this.FPS = frequency;
		this.tempFilePath = TempFilePath;
		File file = new File(tempFilePath);
		if (file.exists()) {
			file.delete();
		}
		try {
			tempFileOutputStream = new FileOutputStream(tempFilePath, true);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@SneakyThrows
	public void writeQueue(byte[] videoData) {
		SourceFrame sourceFrame = new SourceFrame();
		boolean isIFrame = false;
		int firstNaluPos = OWSPUtil.getFirstNalu(videoData);//寻找帧S头数据
		// The byte after the prefix found by getFirstNalu. If no start code exists, firstNaluPos
		// equals the length and this access throws.
		int nalType = videoData[firstNaluPos + 4] & 0x1f;
		// The ternary binds looser than |, so the first term is (isIFrame | nalType == 6) ? true :
		// false. With isIFrame false it acts as a plain SEI test.
		isIFrame = (isIFrame | nalType == 0x06 ? true : false)//SEI
				| (nalType == 0x07 ? true : false)//SPS
				| (nalType == 0x08 ? true : false)//PPS
				| (nalType == 0x05 ? true : false)//IFRAME
		;

		// Frames whose first NAL is SEI, SPS, PPS or IDR go through getOneFrame; all others go
		// through getPFrame. WriteMP4 ignores this type and passes 0 for every frame.
		if (isIFrame) {
			sourceFrame.type = 0;
			videoData = getOneFrame(videoData, firstNaluPos,
					videoData.length);
		} else {
			sourceFrame.type = 1;
			videoData = getPFrame(videoData,
					videoData.length);
		}
		sourceFrame.iData = videoData;
		// The converted frame goes straight to the temp file; only its size is kept in memory.
		tempFileOutputStream.write(sourceFrame.iData);
		tempFileOutputStream.flush();
		FrameSizelist.add(sourceFrame.iData.length);
	}
}
