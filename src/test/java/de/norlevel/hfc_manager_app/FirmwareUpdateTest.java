/*
 * Checks the firmware update path on an LR27 device. An outdated version leads to exactly one
 * offer, YES sends the bundled firmware.bin in XMODEM blocks while a progress dialog counts them,
 * and a refused block is sent again. Two tests call CRC and MyXmodem directly, feeding
 * DataTransfer.updateFileStream and reading their static results.
 */
package de.norlevel.hfc_manager_app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import de.norlevel.hfc_manager.R;
import de.norlevel.shared.CRC;
import de.norlevel.shared.DataTransfer;
import de.norlevel.shared.MyXmodem;
import de.norlevel.standin.AppSession;

/** An outdated device is offered the update once; YES sends the image through XMODEM. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {

	/**
	 * Counts every dialog shown during the test whose text says the version is outdated, so a
	 * repeated offer raises the count above one.
	 */
	private static int offers() {
		int offers = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (AppSession.text(dialog.getWindow().getDecorView()).contains("is outdated"))
				offers++;
		return offers;
	}

	private static AppSession outdated() {
		AppSession session = new AppSession("LR27-0001");
		session.device.set("swVersion", "00000120");
		session.connect();
		// Three poll waits give a repeated offer time to appear.
		session.idle(2600 * 3);
		assertEquals(1, offers());
		return session;
	}

	private static byte[] image(AppSession session) throws IOException {
		try (InputStream in = session.activity.getAssets().open("firmware.bin")) {
			return in.readAllBytes();
		}
	}

	/** YES on the offer; returns the progress shown once the device has acknowledged the first block. */
	private static int update(AppSession session) {
		AppSession.dialog().findViewById(R.id.yesButton).performClick();
		// Idles in 10 ms steps until the device holds the first 1024-byte block, giving up after
		// 10000 ms.
		for (int waited = 0; session.device.image.size() < 1024 && waited < 10000; waited += 10)
			session.idle(10);
		session.idle(10);
		ProgressDialog progress = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof ProgressDialog)
				progress = (ProgressDialog) dialog;
		assertTrue(progress != null);
		int afterFirstBlock = progress.getProgress();
		session.idle(9100);
		assertTrue(AppSession.dialogText(), AppSession.dialogText().contains("File transfer complete"));
		return afterFirstBlock;
	}

	@Test
	public void outdatedDeviceGetsTheWholeImage() throws IOException {
		AppSession session = outdated();
		assertEquals(33, update(session)); // 1 of 3 blocks
		byte[] sent = image(session);
		byte[] received = session.device.image.toByteArray();
		// The received data is padded to whole 1024-byte blocks, three here, so only its first
		// sent.length bytes are compared with the image.
		assertEquals(3 * 1024, received.length);
		assertArrayEquals(sent, Arrays.copyOf(received, sent.length));
		assertTrue(session.device.commands.contains("04"));
	}

	@Test
	public void blockCrcIsXmodemCrc16() {
		// 31c3 is the standard CRC-16/XMODEM check value for the ASCII digits 1 to 9; the reset
		// clears any running value left from earlier use.
		CRC.resetCRC();
		CRC.update("123456789".getBytes());
		assertEquals("31c3", CRC.getCRCHexString());
	}

	@Test
	public void shortAndLongImagesMakeWholeNumberedBlocks() {
		DataTransfer.updateFileStream = new ByteArrayInputStream(new byte[500]);
		MyXmodem.startXmodemCalculation();
		assertEquals(1, MyXmodem.allBlocksCount);
		// 500 bytes make one block at index 1. As hex text it holds a 2-character lead, 4
		// characters of block number and complement, 2048 characters for 1024 data bytes and a
		// 4-character CRC.
		assertEquals(2 + 4 + 2048 + 4, MyXmodem.completeXmodemBlocks[1].length());
		DataTransfer.updateFileStream = new ByteArrayInputStream(new byte[257 * 1024]);
		MyXmodem.startXmodemCalculation();
		// The block number is one byte: index 255 gives ff, 256 wraps to 00 and 257 gives 01, each
		// followed by its complement.
		assertTrue(MyXmodem.completeXmodemBlocks[255].startsWith("02ff00"));
		assertTrue(MyXmodem.completeXmodemBlocks[256].startsWith("0200ff"));
		assertTrue(MyXmodem.completeXmodemBlocks[257].startsWith("0201fe"));
	}

	@Test
	public void refusedBlockIsSentAgain() throws IOException {
		AppSession session = outdated();
		// With nakOnce set to 2, block 2, whose hex starts 0202fd, must be sent twice, and the
		// received data must still match the image.
		session.device.nakOnce = 2;
		update(session);
		int blocks = 0;
		for (String command : session.device.commands)
			if (command.startsWith("0202fd"))
				blocks++;
		assertEquals(2, blocks);
		byte[] sent = image(session);
		assertArrayEquals(sent, Arrays.copyOf(session.device.image.toByteArray(), sent.length));
	}

	@Test
	public void currentVersionGetsNoOffer() {
		AppSession session = new AppSession("LR27-0001");
		session.device.set("swVersion", "00000164"); // 0.0.1.100 is newer than 0.0.1.40
		session.connect();
		session.idle(2600 * 2);
		assertEquals(0, offers());
	}
}
