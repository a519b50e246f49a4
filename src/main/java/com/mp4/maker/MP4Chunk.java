/*
 * Builds the header and index boxes of an MP4 file in a byte buffer, while the frame bytes
 * themselves stay outside it. initWriter writes the ftyp, free and mdat-header boxes. writeChunk
 * then only advances the shared cursor _bufIndex by each frame's size and records that frame's
 * offset and size, so the offsets match positions in the final file. endWrite rewinds the cursor
 * to the end of the header, patches the mdat size and appends the moov tree built from those
 * tables. Box sizes are back-patched through updateSize, and the static MP4Thread.isH264 selects
 * either the avc1/avcC boxes or the mp4v/esds/iods boxes.
 */
package com.mp4.maker;

public class MP4Chunk {
	private int iFps = 6;
	private int iWidth = 352;
	private int iHeight = 288;
	/**
	 * Sample count: it sets the stsz and stco entry counts and the durations in mdhd, mvhd and
	 * tkhd, and it fixes the table lengths in the constructor.
	 */
	public int _frameCount = 0;
	/**
	 * Holds only the header and moov bytes; frame bytes are never copied in.
	 */
	private byte[] _chunkBuf;
	/**
	 * Write cursor shared by every put_ and write method.
	 */
	private int _bufIndex = 0;
	/**
	 * Sum of the sizes passed to writeChunk, later used to patch the mdat size.
	 */
	private int _mdatSize = 0;
	private int _frmIndex;
	/**
	 * Where the mdat size field sits, remembered so writeTailer can fill it in once every frame is
	 * counted.
	 */
	private int _mdatSizePos;

	private int[] _frameSize;
	private int[] _frameOffset;
	private byte[] SPS;
	private byte[] PPS;
	private byte[] DesInfo;

	/**
	 * bufSize must hold the header plus the whole moov box, whose stsz and stco tables take 8
	 * bytes per frame.
	 */
	public MP4Chunk(int frameCount, int bufSize) {
		_frameCount = frameCount;
		_frameSize = new int[frameCount];
		_frameOffset = new int[frameCount];
		_chunkBuf = new byte[bufSize];
	}

	/**
	 * write Esds Tag
	 */

	private int writeEsdsTag() {
		int pos = _bufIndex;

		put_be32(0);

		put_tag("esds");

		put_be32(0);

		put_byte(3);
		put_be24(8421504);
		// The three descriptor lengths are derived from DesInfo.length, so setDesInfo must be
		// called before endWrite; a null DesInfo throws NullPointerException here.
		put_byte(DesInfo.length + 26);
		put_be24(0);

		put_byte(4);
		put_be24(8421504);
		put_byte(DesInfo.length + 18);

		put_byte(32);
		put_byte(17);
		put_be24(0);
		put_be32(0);
		put_be32(0);

		put_byte(5);
		put_be24(8421504);
		put_byte(DesInfo.length);
		System
				.arraycopy(DesInfo, 0, _chunkBuf, _bufIndex,
						DesInfo.length);
		_bufIndex += DesInfo.length;

		put_be32(109084800);
		put_be16(258);
		return updateSize(pos);
	}

	/**
	 * Fixed 24-byte box, matching the size written first: 4 size + 4 tag + 4 + 4 + 1 + 4 + 3.
	 */
	private void writeIODS() {
		put_be32(24);
		put_tag("iods");
		put_be32(0);
		put_be32(276856960);
		put_byte(7);
		put_be32(5242879);
		put_be24(1046015);
	}

	private int writeMPEG4VideoTag() {
		int pos = _bufIndex;

		put_be32(0);
		put_tag("mp4v");

		put_be32(0);
		put_be16(0);
		put_be16(1);

		put_be16(0);
		put_be16(0);
		put_be32(0);
		put_be32(0);
		put_be32(0);

		put_be16(iWidth);
		put_be16((short) iHeight);
		put_be32(0x480000);
		put_be32(0x480000);
		put_be32(0);
		put_be16(1);

		// The compressor-name field is 32 bytes: a zero length byte followed by 31 bytes from this
		// zero-filled array.
		byte[] compresName = new byte[32];
		put_byte(0);
		System
				.arraycopy(compresName, 0, _chunkBuf, _bufIndex,
						31);
		_bufIndex += 31;

		put_be16(24);
		put_be16(65535);

		writeEsdsTag();

		return updateSize(pos);
	}

	/**
	 * mp4pos is the header size that getChunkSize returned right after initWriter. Rewinding there
	 * discards the cursor advance made by writeChunk, so the buffer ends up as header then moov.
	 */
	public void endWrite(int mp4pos) {
		_bufIndex = mp4pos;
		writeTailer();
	}

	public byte[] getChunkBuf() {
		return _chunkBuf;
	}

	/**
	 * Right after initWriter this is the header size: 20 (ftyp) + 8 (free) + 8 (mdat header) = 36.
	 * After endWrite it is header plus moov.
	 */
	public int getChunkSize() {
		return _bufIndex;
	}

	/**
	 * SPS/PPS or DesInfo may be set after this call, because they are only read when endWrite
	 * builds moov.
	 */
	public void initWriter(int fps, int width, int height) {
		iFps = fps;
		iWidth = width;
		iHeight = height;
		resetChunk();
		writeHeader();
	}

	protected void put_Array(byte[] val) {
		for (int i = 0; i < val.length; i++) {
			put_byte(val[i]);
		}
	}

	/**
	 * put_byte keeps only the low 8 bits, so put_be16(0x1234) writes 0x12 then 0x34, and any
	 * higher bits are dropped.
	 */
	protected void put_be16(int val) {
		put_byte(val >> 8);
		put_byte(val);
	}

	/**
	 * Writes bits 23..8 through put_be16, then the low byte; put_be24(0x0f) gives 00 00 0F.
	 */
	protected void put_be24(int val) {
		put_be16(val >> 8);
		put_byte(val);
	}

	protected int put_be32(int val) {
		put_byte(val >> 24);
		put_byte(val >> 16);
		put_byte(val >> 8);
		put_byte(val);

		return 4;
	}

	/**
	 * Writing past the buffer's length throws ArrayIndexOutOfBoundsException.
	 */
	protected void put_byte(int val) {
		_chunkBuf[_bufIndex] = (byte) val;
		_bufIndex++;
	}

	protected void put_le16(int val) {
		put_byte(val);
		put_byte(val >> 8);
	}

	protected void put_le24(int val) {
		put_le16(val & 0xffff);
		put_byte(val >> 16);
	}

	protected void put_le32(int val) {
		put_byte(val);
		put_byte(val >> 8);
		put_byte(val >> 16);
		put_byte(val >> 24);
	}

	/**
	 * Uses the platform default charset; the ASCII tags used here give one byte per character.
	 */
	protected void put_tag(String tag) {
		if (tag != null) {
			byte[] b = tag.getBytes();
			for (int i = 0; i < b.length; i++) {
				put_byte(b[i]);
			}
		}
	}

	public void resetChunk() {
		_mdatSize = 0;
		_bufIndex = 0;
		_frmIndex = 0;
	}

	public void setDesInfo(byte[] DesInfo) {
		this.DesInfo = DesInfo;
	}

	public void setSPSandPPS(byte[] SPS, byte[] PPS) {
		this.SPS = SPS;
		this.PPS = PPS;
	}

	/**
	 * Example: a box begun at pos 100, with the cursor now at 140, gets 40 written into bytes
	 * 100-103, and the cursor returns to 140.
	 */
	protected int updateSize(int pos) {
		int newPos = _bufIndex;
		int size = newPos - pos;
		_bufIndex = pos;
		put_be32(size);
		_bufIndex = newPos;
		return size;
	}

	/**
	 * Writes one SPS and one PPS, each preceded by its 16-bit length; both arrays must be set
	 * before endWrite.
	 */
	protected int writeAvccTag() {
		int pos = _bufIndex;
		put_be32(0);
		put_tag("avcC");
		put_byte(1);
		put_byte(66);
		put_byte(224);
		put_byte(20);
		put_byte(255);
		put_byte(225);

		put_be16(SPS.length);
		System
				.arraycopy(SPS, 0, _chunkBuf, _bufIndex, SPS.length);
		_bufIndex += SPS.length;

		put_byte(1);
		put_be16(PPS.length);

		System
				.arraycopy(PPS, 0, _chunkBuf, _bufIndex, PPS.length);
		_bufIndex += PPS.length;

		return updateSize(pos);
	}

	/**
	 * Frame bytes are not copied; only the cursor moves, so each recorded offset is the frame's
	 * position in the output file. Example: with a 36-byte header, frames of 500 and 300 bytes get
	 * offsets 36 and 536. Only type 0 gets table entries, though every type moves the cursor and
	 * grows the mdat size.
	 */
	public short writeChunk(int type, int frmSize) {
		// When more than _frameCount type-0 frames arrive, the index and offset reset and the earlier
		// table entries are overwritten.
		if (_frmIndex >= _frameCount)
			resetChunk();
		switch (type) {
		case 0:
			_frameSize[_frmIndex] = frmSize;
			_frameOffset[_frmIndex] = _bufIndex;
			_frmIndex++;
			break;
		default:
			break;
		}
		_bufIndex += frmSize;
		_mdatSize += frmSize;
		return 0;
	}

	protected int writeDinfTag() {
		int pos = _bufIndex;

		put_be32(0);
		put_tag("dinf");
		writeDrefTag();

		return updateSize(pos);
	}

	/**
	 * Fixed 28 bytes: a dref header with one entry, which is a 12-byte 'url ' box with flags set
	 * to 1.
	 */
	protected int writeDrefTag() {
		put_be32(28);
		put_tag("dref");
		put_be32(0);

		put_be32(1);
		put_be32(12);
		put_tag("url ");
		put_be32(1);

		return 28;
	}

	protected int writeFreeTag() {
		put_be32(8);
		put_tag("free");
		return 8;
	}

	/**
	 * Size 20: 4 (size) + 4 (tag) + 4 (major brand) + 4 (minor version 512) + 4 (one compatible
	 * brand).
	 */
	protected int writeFtypTag() {
		int pos = _bufIndex;

		put_be32(0);
		put_tag("ftyp");
		put_tag("isom");

		put_be32(512);

		put_tag("mp41");
		return updateSize(pos);
	}

	protected int writeHdlrTag() {
		int pos = _bufIndex;

		put_be32(0);
		put_tag("hdlr");

		put_be32(0);
		put_be32(0); // pre-defined
		put_tag("vide"); // handler type

		put_be32(0); // reserved
		put_be32(0); // reserved
		put_be32(0); // reserved
		put_tag("VideoHandler"); // name

		// Terminates the handler name string.
		put_byte(0);

		return updateSize(pos);
	}

	/**
	 * mdat must come last, so that frame bytes placed directly after the header land inside it.
	 */
	protected void writeHeader() {
		writeFtypTag();
		writeFreeTag();
		writeMdatTag();
	}

	protected void writeMdatTag() {
		_mdatSizePos = _bufIndex;
		put_be32(0);
		put_tag("mdat");
	}

	/**
	 * The time scale is iFps and the duration is _frameCount, so each frame lasts one unit; 50
	 * frames at 5 fps give 10 seconds.
	 */
	protected int writeMdhdTag() {
		put_be32(32);
		put_tag("mdhd");
		put_byte(0);
		put_be24(0);
		put_be32(0);
		put_be32(0);
		put_be32(iFps);
		put_be32(_frameCount);
		put_be16(0);
		put_be16(0);
		return 32;
	}

	protected int writeMdiaTag() {
		int pos = _bufIndex;

		put_be32(0);
		put_tag("mdia");
		writeMdhdTag();
		writeHdlrTag();
		writeMinfTag();
		return updateSize(pos);
	}

	protected int writeMinfTag() {
		int pos = _bufIndex;

		put_be32(0);
		put_tag("minf");

		writeVmhdTag();
		writeDinfTag();
		writeStblTag();
		return updateSize(pos);
	}

	protected int writeMoovTag() {
		int pos = _bufIndex;

		put_be32(0);
		put_tag("moov");
		writeMvhdTag();
		// isH264 is static on MP4Thread, so one setting governs every chunk writer.
		if (!MP4Thread.isH264) {
			writeIODS();
		}
		writeTrakTag();
		return updateSize(pos);
	}

	protected int writeMvhdTag() {
		int pos = _bufIndex;

		// The 108 is overwritten by updateSize with the measured length.
		put_be32(108);
		put_tag("mvhd");
		put_byte(0);
		put_be24(0); // flags

		put_be32(0); // creation time
		put_be32(0); // modification time
		put_be32(iFps); // time scale
		put_be32(_frameCount); // duration
		put_be32(65536); // rate
		put_be16(256); // volume control

		put_be16(0); // reserved

		put_be32(0);
		put_be32(0); // Reserved

		put_be32(65536); // Apple specific matrix. Hard coded.
		put_be32(0);
		put_be32(0);

		put_be32(0);
		put_be32(65536);
		put_be32(0);

		put_be32(0);
		put_be32(0);
		put_be32(1073741824);// Apple specific matrix. Hard coded.

		put_be32(0); // Preview
		put_be32(0); // Preview
		put_be32(0); // Pre-poster
		put_be32(0); // Selection time
		put_be32(0); // Selection duration
		put_be32(0); // Current time

		put_be32(2); // Next track

		return updateSize(pos);
	}

	protected int writePacket() {
		return 0;
	}

	protected int writeSmhdTag() {
		put_be32(16);
		put_tag("smhd");
		put_be32(0);
		put_be32(0);

		return 16;
	}

	/**
	 * The call order here is the byte order of the children inside stbl.
	 */
	protected int writeStblTag() {
		int pos = _bufIndex;

		put_be32(0);
		put_tag("stbl");
		writeStsdTag();
		writeSttsTag();
		writeStssTag();
		writeStscTag();
		writeStszTag();
		writeStcoTag();
		return updateSize(pos);
	}

	protected int writeStcoTag() {
		int pos = _bufIndex;

		put_be32(0);
		put_tag("stco");
		put_be32(0);
		put_be32(_frameCount);
		// Writes _frameCount entries even if fewer frames were written, in which case the remaining
		// offsets are zero.
		for (int i = 0; i < _frameCount; i++)
			put_be32(_frameOffset[i]);

		return updateSize(pos);
	}

	/**
	 * One entry: from chunk 1 on, 1 sample per chunk with description 1. Every frame is therefore
	 * its own chunk, and stco lists one offset per frame.
	 */
	protected int writeStscTag() {
		int pos = _bufIndex;

		put_be32(0);
		put_tag("stsc");

		put_be32(0);
		put_be32(1);
		put_be32(1);
		put_be32(1);
		put_be32(1);

		return updateSize(pos);
	}

	protected int writeStsdTag() {
		int pos = _bufIndex;

		put_be32(0);
		put_tag("stsd");

		put_be32(0);
		put_be32(1);
		if (MP4Thread.isH264)
			writeVidoTag();
		else
			writeMPEG4VideoTag();

		return updateSize(pos);
	}

	/**
	 * One entry, marking only sample 1 as a sync sample.
	 */
	protected int writeStssTag() {
		int pos = _bufIndex;

		put_be32(0);
		put_tag("stss");

		put_be32(0);

		put_be32(1);
		put_be32(1);
		return updateSize(pos);
	}

	/**
	 * A sample size of 0 tells readers that per-sample sizes follow; slots for frames never
	 * written stay 0.
	 */
	protected int writeStszTag() {
		int pos = _bufIndex;

		put_be32(0);
		put_tag("stsz");

		put_be32(0);

		put_be32(0);
		put_be32(_frameCount);
		for (int i = 0; i < _frameCount; i++) {
			put_be32(_frameSize[i]);
		}
		return updateSize(pos);
	}

	/**
	 * One entry: _frameCount samples, each with delta 1, matching the iFps time scale used in
	 * mdhd.
	 */
	protected int writeSttsTag() {
		int pos = _bufIndex;
		put_be32(0);
		put_tag("stts");
		put_be32(0);
		put_be32(1);

		put_be32(_frameCount);
		put_be32(1);
		return updateSize(pos);
	}

	/**
	 * mdat size is the payload plus its own 8-byte size-and-tag header. This must run after every
	 * writeChunk call, since moov reads the tables.
	 */
	protected int writeTailer() {
		int newPos = _bufIndex;
		_bufIndex = _mdatSizePos;
		put_be32(_mdatSize + 8);
		_bufIndex = newPos;

		return writeMoovTag();
	}

	/**
	 * Width and height go out as 16.16 fixed point via a shift left by 16.
	 */
	protected int writeTkhdTag() {
		put_be32(92);
		put_tag("tkhd");
		put_byte(0); // version

		put_be24(0x0f); // flags (track enabled)
		put_be32(0); // creation time
		put_be32(0); // modification time
		put_be32(1); // track-id

		put_be32(0); // reserved
		put_be32(_frameCount); // duration

		put_be32(0); // reserved
		put_be32(0); // reserved

		put_be32(0); // layer and alternate group

		put_be16(0); // volume
		put_be16(0); // reserved
		// Apple specific matrix. Hard coded.
		put_be32(1 << 16);
		put_be32(0);
		put_be32(0);

		put_be32(0);
		put_be32(1 << 16);
		put_be32(0);

		put_be32(0);
		put_be32(0);
		put_be32(1 << 30);

		put_be32(iWidth << 16); // track width

		put_be32(iHeight << 16); // track height
		return 92;
	}

	protected int writeTrakTag() {
		int pos = _bufIndex;

		put_be32(0);
		put_tag("trak");
		writeTkhdTag();
		writeMdiaTag();
		writeUDta();
		return updateSize(pos);
	}

	protected int writeUDta() {
		int pos = _bufIndex;

		put_be32(0);
		put_tag("udta");
		put_be32(12);
		put_tag("name");
		put_be32(0);
		return updateSize(pos);
	}

	/**
	 * Same sample-entry layout as writeMPEG4VideoTag, but tagged avc1 and followed by avcC instead
	 * of esds.
	 */
	protected int writeVidoTag() {
		int pos = _bufIndex;

		put_be32(0);
		put_tag("avc1");

		put_be32(0);
		put_be16(0);
		put_be16(1);

		put_be16(0);
		put_be16(0);
		put_be32(0);
		put_be32(0);
		put_be32(0);

		put_be16((short) iWidth);
		put_be16((short) iHeight);
		put_be32(0x480000);
		put_be32(0x480000);
		put_be32(0);

		put_be16(1);
		byte[] compresName = new byte[32];
		put_byte(0);
		System
				.arraycopy(compresName, 0, _chunkBuf, _bufIndex,
						31);
		_bufIndex += 31;

		put_be16(24);
		put_be16(65535);

		writeAvccTag();
		return updateSize(pos);
	}

	protected int writeVmhdTag() {
		put_be32(20);
		put_tag("vmhd");
		put_be32(1);
		put_be32(0);
		put_be32(0);
		return 20;
	}

}
