// Stand-in for DataFixerUpper's Applicative, with only what Products.P3 asks of it.
package com.mojang.datafixers.kinds;

import com.mojang.datafixers.util.Function3;

public interface Applicative<F> {

	/** host: the function applied to three boxed values. */
	<T1, T2, T3, R> App<F, R> ap3(Function3<T1, T2, T3, R> function, App<F, T1> first, App<F, T2> second,
			App<F, T3> third);
}
