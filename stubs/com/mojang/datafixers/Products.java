// Stand-in for DataFixerUpper's Products: a group of fields, applied to a constructor.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.util.Function3;

public final class Products {

	private Products() {
	}

	public record P3<F, T1, T2, T3>(App<F, T1> first, App<F, T2> second, App<F, T3> third) {

		public <R> App<F, R> apply(Applicative<F> instance, Function3<T1, T2, T3, R> function) {
			return instance.ap3(function, first, second, third);
		}
	}
}
