package f.a

import f.a.a.c
import f.a.a.j_2

internal abstract class f0 : s() {

  private var e_4 = 0L // unconfined-lock in the most significant 32 bits
  private var f_3 = false

  private var g: c<b0<*>>? = null

  /**
   * Capacity is a power of two, so indices wrap by masking with size - 1.
   */
  public fun O(task: b0<*>) {
    val queue = g ?: c<b0<*>>().also { g = it }
    val elements = queue.a
    val tail = queue.c
    elements[tail] = task
    queue.c = (tail + 1) and (elements.size - 1)
    // Ring buffer is full: double it and unwrap the elements from the head
    if (queue.c == queue.b) {
      val size = elements.size
      val newElements = arrayOfNulls<Any>(size shl 1)
      // With size 8 and head 3: old 3..7 go to new 0..4, old 0..2 to new 5..7; head becomes 0,
      // tail 8.
      elements.copyInto(newElements, startIndex = queue.b)
      queue.a.copyInto(newElements, queue.a.size - queue.b, endIndex = queue.b)
      queue.a = newElements
      queue.b = 0
      queue.c = size
    }
  }

  public fun W(): Boolean {
    // Runs at most one task; false when the queue is absent or empty.
    val queue = g ?: return false
    var task: b0<*>? = null
    if (queue.b != queue.c) {
      val elements = queue.a
      val head = queue.b
      val element = elements[head]
      elements[head] = null
      queue.b = (head + 1) and (elements.size - 1)
      task = element as b0<*>
    }
    if (task == null) return false
    task.run()
    return true
  }

  /**
   * Unconfined users count in the high 32 bits, others in the low bits.
   */
  private fun J(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L

  public fun R(unconfined: Boolean) {
    e_4 += J(unconfined)
    // Shutdown on the last release happens only if a non-unconfined user ever registered.
    if (!unconfined) f_3 = true
  }

  public fun G(unconfined: Boolean) {
    e_4 -= J(unconfined)
    if (e_4 > 0) return
    if (x.a && e_4 != 0L) throw AssertionError()
    if (f_3) {
      // Shut down: reset the thread-local loop, close the queue,
      // drain pending events, then pass each delayed task to b0
      val eventLoop = this as g0
      z0.a.set(null)
      eventLoop.isCompleted = true
      if (x.a && !eventLoop.isCompleted) throw AssertionError()
      while (true) {
        val queue = eventLoop._queue
        if (queue == null) {
          if (!g0.h.compareAndSet(eventLoop, null, i0.b)) continue
        } else if (queue is j_2<*>) {
          queue.c()
        } else if (queue !== i0.b) {
          val newQueue = j_2<Runnable>(8, true)
          newQueue.b(queue as Runnable)
          if (!g0.h.compareAndSet(eventLoop, queue, newQueue)) continue
        }
        break
      }
      while (eventLoop.g0() <= 0L) {
      }
      // One timestamp is shared by every delayed task handed over below.
      val now = System.nanoTime()
      while (true) {
        val delayedQueue = eventLoop._delayed as g0.b? ?: return
        val delayedTask = synchronized(delayedQueue) {
          // Removes the head under the heap's lock; the loop ends once it is empty.
          if (delayedQueue._size > 0) delayedQueue.c(0) else null
        } as g0.a? ?: break
        eventLoop.b0(now, delayedTask)
      }
    }
  }

  /**
   * True while at least one unconfined user is counted.
   */
  public fun T(): Boolean = e_4 >= J(true)
}
