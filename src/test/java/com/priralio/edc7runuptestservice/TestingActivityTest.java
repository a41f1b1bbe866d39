/*
 * Drives the launcher activity under Robolectric and runs the main looper by hand. Each test
 * presses buttons through press, then uses await to run the worker's posted updates until the
 * status line, chart, button label or ECU fields reach the state under test. Tests steer engine
 * speed and link state by writing fields of the activity's DiagServiceComProtocol, and read
 * cutOutCylinder to see which routine requests the ECU accepted. close ends any pass still running
 * before the next test launches a fresh activity.
 */
package com.priralio.edc7runuptestservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.priralio.diagcom.management.DiagServiceComProtocol;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The screen as Android launches it, with the worker and the ECU stand-in behind it. */
@RunWith(RobolectricTestRunner.class)
public class TestingActivityTest {
	/**
	 * Button ids in screen order; the second one reaches the ECU as cylinder 5, as
	 * startCutsOutTheCylinderAsTheWorkerRemapsIt checks.
	 */
	private static final int[] INJECTORS = {R.id.btn_test_dll_injector1, R.id.btn_test_dll_injector2,
			R.id.btn_test_dll_injector3, R.id.btn_test_dll_injector4, R.id.btn_test_dll_injector5,
			R.id.btn_test_dll_injector6};
	private static final String START = "开始测试";
	private static final String TEST_ENDED = "测试已结束，请点击停止退出测试！";

	private ActivityController<? extends Activity> controller;
	private TestingActivity activity;
	private DiagServiceComProtocol ecu;
	private TextView status;
	private Button startButton;

	@Before
	public void launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// The class is taken from the manifest's launcher intent, so the test launches what
		// Android would start; the cast below fails if that is not TestingActivity.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start and resume, so BaseActivity.onCreate has already set up the
		// link before any test body runs.
		controller = Robolectric.buildActivity(launcher, intent).setup();
		activity = (TestingActivity) controller.get();
		// Its fields decide what sendRequest answers: tests write engineSpeed and linkUp here and
		// read cutOutCylinder back.
		ecu = activity.mComProtocol;
		status = activity.findViewById(R.id.view_test_dll_error_txt);
		startButton = activity.findViewById(R.id.btn_test_dll_start_test);
	}

	@After
	public void close() throws InterruptedException {
		// closingTheScreenDuringATestEndsTheCutOut destroys the activity itself, which leaves
		// nothing to tear down.
		if (activity.isDestroyed()) {
			return;
		}
		ecu.linkUp = false; // ends a reading still going on
		controller.pause().stop().destroy();
		Thread.sleep(700); // the idle worker checks isRunning every 500 ms
	}

	@Test
	public void launchShowsTheIdleScreen() {
		System.out.println(status.getText());
		assertEquals("测试未开始。", status.getText().toString());
		assertEquals(activity.getColor(R.color.colorGood), status.getCurrentTextColor());
		for (int id : INJECTORS) {
			assertTrue(activity.findViewById(id).isEnabled());
		}
		assertTrue(startButton.isEnabled());
		assertEquals(START, startButton.getText().toString());
		// A fresh chart holds one set with a single point at (1, 0), and readings are appended
		// after it.
		LineData data = chart().getData();
		assertEquals(1, data.getDataSetCount());
		assertEquals("发动机转速", data.getDataSetByIndex(0).getLabel());
		assertEquals(1, data.getEntryCount());
		Entry only = data.getDataSetByIndex(0).getEntryForIndex(0);
		assertEquals(1f, only.getX(), 0f);
		assertEquals(0f, only.getY(), 0f);
	}

	@Test
	public void pressingAnInjectorShutsItAndTurnsTheOthersOn() {
		// Only one injector is shut at a time: shutting 3 turns 1 back to normal, and pressing 3
		// again turns 3 back on.
		press(R.id.btn_test_dll_injector1);
		assertEquals(R.drawable.injector_shutdown, backgroundOf(R.id.btn_test_dll_injector1));
		press(R.id.btn_test_dll_injector3);
		assertEquals(R.drawable.injector_shutdown, backgroundOf(R.id.btn_test_dll_injector3));
		assertEquals(R.drawable.injector_normal, backgroundOf(R.id.btn_test_dll_injector1));
		press(R.id.btn_test_dll_injector3);
		assertEquals(R.drawable.injector_normal, backgroundOf(R.id.btn_test_dll_injector3));
	}

	@Test
	public void startWithNoInjectorShutAsksForOne() throws InterruptedException {
		press(R.id.btn_test_dll_start_test);
		assertEquals("请关断一个气缸！", ShadowToast.getTextOfLatestToast());
		assertEquals(START, startButton.getText().toString());
		// This waits longer than the worker's 500 ms idle check, so a cut-out request sent late
		// would already have reached the ECU.
		Thread.sleep(700);
		assertEquals(0, ecu.cutOutCylinder);
	}

	@Test
	public void startCutsOutTheCylinderAsTheWorkerRemapsIt() {
		press(R.id.btn_test_dll_injector2);
		press(R.id.btn_test_dll_start_test);
		// The label, the locked injectors and the status change at once on the main thread; the
		// cut-out request comes later from the worker.
		assertEquals("停止测试", startButton.getText().toString());
		for (int id : INJECTORS) {
			assertFalse(activity.findViewById(id).isEnabled());
		}
		assertEquals("正在进行测试，请稍候...", status.getText().toString());
		await("cylinder 5 cut out", () -> ecu.cutOutCylinder == 5);
	}

	@Test
	public void eachEngineSpeedReadBackIsPlotted() {
		// The ECU answers with twice this value as a two-byte count, and the plot is expected to
		// show the rpm itself.
		ecu.engineSpeed = 1000;
		press(R.id.btn_test_dll_injector1);
		press(R.id.btn_test_dll_start_test);
		await("1000 rpm plotted", () -> lastPoint().getY() == 1000f);
		ecu.engineSpeed = 1500;
		await("1500 rpm plotted", () -> lastPoint().getY() == 1500f);
		awaitStatus(TEST_ENDED);
		// One starting point plus 100 readings: the readings take x = 1 to 100, so the last one
		// sits at 100 and the count is 101.
		assertEquals(101, chart().getData().getEntryCount());
		Entry last = lastPoint();
		assertEquals(100f, last.getX(), 0f);
	}

	@Test
	public void stopEndsTheReadingsAndTheCutOut() throws InterruptedException {
		press(R.id.btn_test_dll_injector1);
		press(R.id.btn_test_dll_start_test);
		// More than two entries means at least two readings are in, so the stop lands in the
		// middle of a pass.
		await("readings", () -> chart().getData().getEntryCount() > 2);
		press(R.id.btn_test_dll_start_test);
		// Stopping frees the injectors at once; the success message, the end of the cut-out and
		// the start label come later from the worker.
		assertEquals("正在结束测试，请稍候...", status.getText().toString());
		for (int id : INJECTORS) {
			assertTrue(activity.findViewById(id).isEnabled());
		}
		assertEquals(activity.getColor(R.color.colorGood), awaitStatus("测试成功！"));
		assertEquals(0, ecu.cutOutCylinder);
		await("label back", () -> START.equals(startButton.getText().toString()));
		int readings = chart().getData().getEntryCount();
		// After the label is back, 300 ms with the looper drained must add no point, which shows
		// the reads have stopped.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(readings, chart().getData().getEntryCount());
	}

	@Test
	public void closingTheScreenDuringATestEndsTheCutOut() {
		press(R.id.btn_test_dll_injector1);
		press(R.id.btn_test_dll_start_test);
		await("cylinder 1 cut out", () -> ecu.cutOutCylinder == 1);
		// Destroying mid-pass must still send the stop routine, and the ECU clears cutOutCylinder
		// only when it accepts a stop.
		controller.pause().stop().destroy();
		await("cut-out stopped", () -> ecu.cutOutCylinder == 0);
	}

	@Test
	public void failuresShowTheirRedMessage() throws InterruptedException {
		int red = activity.getColor(R.color.colorError);
		// With speed 0, the ECU refuses the cut-out start with a negative answer, and
		// KwpDiagService returns that answer's code.
		ecu.engineSpeed = 0;
		press(R.id.btn_test_dll_injector1);
		press(R.id.btn_test_dll_start_test);
		assertEquals(red, awaitStatus("请求断缸测试失败，请确认测试条件满足！"));
		assertStatusStays("请求断缸测试失败，请确认测试条件满足！");

		// The failed start leaves the test running, so the next press sends a stop; with the link
		// down that stop gets no answer.
		ecu.linkUp = false;
		press(R.id.btn_test_dll_start_test);
		assertEquals(red, awaitStatus("请求终止失败，服务不被响应或通信断开！"));
		await("label back", () -> START.equals(startButton.getText().toString()));

		ecu.linkUp = true;
		ecu.engineSpeed = 800;
		press(R.id.btn_test_dll_start_test);
		await("readings", () -> chart().getData().getEntryCount() > 2);
		// Dropping the link while readings run makes readDataByLocalId return -1, which is
		// expected to show the result-failure message.
		ecu.linkUp = false;
		assertEquals(red, awaitStatus("请求结果失败，服务不被响应或通信断开！"));
		assertStatusStays("请求结果失败，服务不被响应或通信断开！");
	}

	@Test
	public void addEntryToFirstSetAppendsAPointAndKeepsTheNewestInView() {
		ILineDataSet set = chart().getData().getDataSetByIndex(0);
		// Each call appends one point whose x equals its index, so after x calls the new point
		// sits at index x with value x.
		for (int x = 1; x <= 10; x++) {
			activity.addEntryToFirstSet();
			assertEquals(x + 1, set.getEntryCount());
			Entry added = set.getEntryForIndex(x);
			assertEquals(x, added.getX(), 0f);
			assertTrue(added.getY() >= 50f && added.getY() <= 10050f);
		}
		// The view follows the newest point: its right edge is at 10, and its left edge has moved
		// past the first point.
		assertEquals(10f, chart().getHighestVisibleX(), 0f);
		assertTrue(chart().getLowestVisibleX() > 1f);
	}

	private LineChart chart() {
		return activity.findViewById(R.id.chart1);
	}

	private Entry lastPoint() {
		ILineDataSet set = chart().getData().getDataSetByIndex(0);
		return set.getEntryForIndex(set.getEntryCount() - 1);
	}

	private int backgroundOf(int id) {
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private void press(int id) {
		activity.findViewById(id).performClick();
		// This runs only what the click posted; updates the worker posts later need await.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the worker's messages one at a time, for at most 15 s, until done holds. */
	private void await(String what, BooleanSupplier done) {
		// The worker posts from its own thread; runOneTask handles one message at a time so done
		// is checked between them, and yield lets the worker run while the queue is empty.
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out waiting for " + what + "; status: " + status.getText(),
					System.currentTimeMillis() < end);
			if (looper.isIdle()) {
				Thread.yield();
			} else {
				looper.runOneTask();
			}
		}
	}

	/** Waits for the status line to read text; returns its colour as it arrives. */
	private int awaitStatus(String text) {
		await(text, () -> text.equals(status.getText().toString()));
		return status.getCurrentTextColor();
	}

	/** Gives the worker time to finish its pass, then checks that the status line still reads text. */
	private void assertStatusStays(String text) throws InterruptedException {
		// The 300 ms lets a pass still running post a later status, which idle then applies before
		// the check.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(text, status.getText().toString());
	}
}
