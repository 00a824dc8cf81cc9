/*
 * Holds a duration as whole hours, minutes and seconds. calHour builds one from milliseconds and
 * adds each field to a Calendar separately.
 */
package workflow.remind.overtime;

public class TimeAtomic
{
  private int hour;
  private int minu;
  private int second;

  public TimeAtomic(int hour, int m, int second)
  {
    // Out-of-range minutes or seconds are reset to 0, not carried into the next unit.
    if (m >= 60)
      m = 0;
    if (second >= 60)
      second = 0;

    this.hour = hour;
    this.minu = m;
    this.second = second;
  }

  public TimeAtomic(int hour) { this(hour, 0, 0); }

  public TimeAtomic(long t)
  {
    // Leftover milliseconds are dropped: 5,400,500 ms gives 1 h 30 m 0 s.
    this.hour = ((int)(t / 3600000L));
    t %= 3600000L;
    this.minu = ((int)(t / 60000L));
    t %= 60000L;
    this.second = ((int)(t / 1000L));
  }

  public TimeAtomic(float h) {
    // 1.75 gives 1 h 45 m; seconds stay 0.
    this.hour = new Float(h).intValue();
    this.minu = new Float(60.0F * (h - this.hour)).intValue();
  }

  public int getHour() {
    return this.hour;
  }

  public void setHour(int hour) {
    this.hour = hour;
  }

  public int getMinu() {
    return this.minu;
  }

  public void setMinu(int minu) {
    this.minu = minu;
  }

  public int getSecond() {
    return this.second;
  }

  public void setSecond(int second) {
    this.second = second;
  }
}
