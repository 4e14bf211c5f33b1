/*
 * Reports whether the answer at position pos was right or wrong.
 */
package com.pelrizo.b.interfacebg;

public interface AnswerListener {
    void right(int pos);
    void error(int pos);
}
